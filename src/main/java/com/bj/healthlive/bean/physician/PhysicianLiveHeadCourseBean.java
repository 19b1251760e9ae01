/*
 * Holds the head course shown on a physician's live page in private fields, each with a getter and
 * a setter. The only constructor takes title, start time, line state and image path. As a result,
 * isLive starts at 0 and gradename at null until their setters run.
 */
package com.bj.healthlive.bean.physician;

public class PhysicianLiveHeadCourseBean  {
    private int isLive;
    private String title;
    private int linestate;
    private String startime;
    private String smallpath;
    private String gradename;

    /**
     * Parameter order differs from field order: start time is second and the int line state third.
     * Because title and start time are both Strings, swapping them still compiles. Declaring this
     * constructor removes the implicit no-argument one.
     */
    public PhysicianLiveHeadCourseBean(String title, String startime, int linestate, String smallpath) {
        this.title = title;
        this.startime = startime;
        this.linestate = linestate;
        this.smallpath = smallpath;
    }


    /**
     * isLive is an int, not a boolean, so callers compare it against numbers; it is 0 until set.
     */
    public void setIsLive(int isLive) {
        this.isLive = isLive;
    }
    public int getIsLive() {
        return isLive;
    }

    public void setTitle(String title) {
        this.title = title;
    }
    public String getTitle() {
        return title;
    }

    /**
     * Replaces the line state given to the constructor; no range check is applied.
     */
    public void setLinestate(int linestate) {
        this.linestate = linestate;
    }
    public int getLinestate() {
        return linestate;
    }

    public void setStartime(String startime) {
        this.startime = startime;
    }
    public String getStartime() {
        return startime;
    }

    public void setSmallpath(String smallpath) {
        this.smallpath = smallpath;
    }
    public String getSmallpath() {
        return smallpath;
    }

    /**
     * gradename has no constructor parameter, so this setter is the only way to give it a value.
     */
    public void setGradename(String gradename) {
        this.gradename = gradename;
    }
    public String getGradename() {
        return gradename;
    }
}
