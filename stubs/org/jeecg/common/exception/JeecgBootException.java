// Stand-in for jeecg-boot-base-core's class of that name.
package org.jeecg.common.exception;

public class JeecgBootException extends RuntimeException {
    public JeecgBootException(String message) {
        super(message);
    }
}
