/*
 * Empty base model for presenters that need no model behaviour.
 */
package com.lv.baselibs.mvp;

public class BaseModel implements IModel {
}
