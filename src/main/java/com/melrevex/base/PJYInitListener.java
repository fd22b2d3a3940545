package com.melrevex.base;

/**
 * Answers once with the result of a platform ad manager's init.
 */
public interface PJYInitListener {
    void initResult(boolean isSuccess);
}
