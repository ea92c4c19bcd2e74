/*
 * Checked exception signalling that the character dictionary failed to load; its four constructors
 * pass message and cause to Exception.
 */
package com.utils;

public class DictLoadException extends Exception {

    private static final long serialVersionUID = 1L;

    public DictLoadException() {
        super();
    }

    public DictLoadException(String msg) {
        super(msg);
    }

    public DictLoadException(Throwable t) {
        super(t);
    }

    public DictLoadException(String msg, Throwable t) {
        super(msg, t);
    }
}
