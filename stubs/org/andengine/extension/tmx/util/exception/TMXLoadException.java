// Stand-in for AndEngine's TMX extension exception: a TMX map that is missing or cannot be read.
package org.andengine.extension.tmx.util.exception;

public class TMXLoadException extends Exception {
    public TMXLoadException(String message, Throwable cause) {
        super(message, cause);
    }
}
