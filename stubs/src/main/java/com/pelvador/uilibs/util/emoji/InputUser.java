// Stand-in for the live SDK UI library's com.pelvador.uilibs.util.emoji.InputUser (the user a message answers; none here).
package com.pelvador.uilibs.util.emoji;

public class InputUser {
}
