/*
 * Provides one wide record type for rows of differing content. An m-prefixed group of layout
 * values (position, row count, edge flag, view type, section title and toggles) comes first.
 * Course, live-session, cost and question-and-answer fields follow. Nearly all content values are
 * strings, except a few booleans.
 */
package com.bj.healthlive.bean.physician;

public class PhysicianInheritBean {
    /**
     * Position starts at 0 and row count at 1. mHasEdge starts as true, while mViewType, mTitle
     * and the toggles take the Java defaults of 0, null and false.
     */
    public int mPosition = 0;
    public int mRowCount = 1;
    public boolean mHasEdge = true;
    public int mViewType;
    public String mTitle;
    public String mTitleDesc;
    public boolean mShowMore;
    public boolean mShowAsk;


    /**
     * Course and live-session fields; the state values lineState and status are kept as text, not
     * numbers.
     */
    public String id;
    public String name;
    public String type;
    public String url;
    public String title;
    public String startTime;
    public String lineState;
    public String status;
    public String smallImgPath;



    public String indexDateText;
    public boolean collection;
    public String playBackType;
    public String learning;
    public String gradeName;
    public String dateText;
    public String date;
    public String startDateStr;
    public boolean submitted;
    public boolean teaching;
    public String liveSourceType;
    public String endTime;
    public String learndCount;
    public String requirement;
    public String welfare;


    public String watchState;
    public boolean appointed;//预约
    public String appointStatus;
    public String currentPrice;




    /**
     * Cost, sort order and timestamps are also text, and deleted is the only boolean in this
     * group.
     */
    public String cost;
    public String doctorId;
    public String coverImg;
    public String createTime;
    public boolean deleted;
    public String infoId;
    public String recommendSort;
    public String userLecturerId;
    public String updateTime;

    /**
     * Question-and-answer values: the users involved, the question and answer texts, and the user
     * and doctor image references.
     */
    public String userId;
    public String userImg;
    public String doctorImg;
    public String answer;
    public String creator;
    public String question;
    public String tel;
}
