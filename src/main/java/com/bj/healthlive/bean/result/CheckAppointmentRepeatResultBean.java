/*
 * Result bean extending BaseResultBean with a plain string resultObject payload.
 */
package com.bj.healthlive.bean.result;

import com.bj.healthlive.bean.base.BaseResultBean;

public class CheckAppointmentRepeatResultBean extends BaseResultBean{

    public String resultObject;
}
