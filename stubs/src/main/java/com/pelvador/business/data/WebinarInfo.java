// Stand-in for the live SDK's com.pelvador.business.data.WebinarInfo: the room a watch or broadcast joined.
package com.pelvador.business.data;

import java.util.ArrayList;
import java.util.List;

public class WebinarInfo {
    public int is_publish_vr, status;
    public String webinar_id, join_id, session_id, video, rtmp_video, against_token;
    /** The viewer initWatch joined as (its custom user id and name). */
    public String viewer_id, viewer_name;
    public Definition SD = new Definition(), HD = new Definition(), UHD = new Definition(), A = new Definition(),
            HLS_SD = new Definition(), HLS_HD = new Definition();
    public List<Stream> streams = new ArrayList<>(), hlsStreams = new ArrayList<>();
    public List<String> filters = new ArrayList<>();
    public DataReport data_report = new DataReport();

    public static class Definition {
        public int valid;
        public String value;
    }

    public static class Stream {
        public String src;
    }

    public static class DataReport {
        public String topic, vfid, vid, vtype;
    }
}
