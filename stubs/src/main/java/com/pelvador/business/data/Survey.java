// Stand-in for the live SDK's com.pelvador.business.data.Survey (named only as a parameter type).
package com.pelvador.business.data;

public class Survey {
}
