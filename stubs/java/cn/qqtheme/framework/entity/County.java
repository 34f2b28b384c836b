package cn.qqtheme.framework.entity;

/**
 * Stand-in for the qqtheme AndroidPicker county entity, written from the app's callers.
 */
public class County extends Area {
}
