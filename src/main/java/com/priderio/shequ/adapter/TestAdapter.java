/*
 * Declares an empty class with no fields, methods or base type.
 */
package com.priderio.shequ.adapter;

public class TestAdapter {

}
