// Stand-in for the live SDK's com.pelvador.business.data.DisPatchUrl: pull addresses from the CDN dispatch.
package com.pelvador.business.data;

import java.util.ArrayList;
import java.util.List;

public class DisPatchUrl {
    public RTMP valueRTMP = new RTMP();
    public List<ContainUrl> valueVideo = new ArrayList<>();

    public static class RTMP {
        public List<ContainUrl> SAME = new ArrayList<>(), LDR = new ArrayList<>(), SDR = new ArrayList<>(),
                HDR = new ArrayList<>(), AUDIO = new ArrayList<>();
    }

    public static class ContainUrl {
        public String containUrl;
    }
}
