// Stand-in for the live SDK UI library's com.pelvador.uilibs.Param (watch settings).
package com.pelvador.uilibs;

public class Param {
    /** Live buffer in seconds; 0 or less keeps the player's default. */
    public int bufferSecond;
}
