package com.bj.healthlive.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

//用于Application 的生命周期
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface AppScope {
}
