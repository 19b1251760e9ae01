// Stand-in for the live SDK's com.pelvador.vhalllive.common.Constants (draw modes).
package com.pelvador.vhalllive.common;

public class Constants {
    public enum DrawMode {
        /** Fill the view keeping the picture's ratio; the value is only handed back to the SDK. */
        kPelvaDorDrawModeAspectFill(2);

        private final int value;

        DrawMode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
