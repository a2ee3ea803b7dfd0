package com.galmevio.client.domain.enums;

/**
 * An enum whose constants each stand for an int value. Callers read the value under two names
 * (getValue and getCode); the enum gives it once, as value().
 */
public interface IntValued {

    int value();

    default int getValue() {
        return value();
    }

    default int getCode() {
        return value();
    }
}
