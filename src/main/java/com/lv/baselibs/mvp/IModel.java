/*
 * Marker type that bounds the model a presenter creates.
 */
package com.lv.baselibs.mvp;

public interface IModel {
}
