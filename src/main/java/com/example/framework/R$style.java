package com.example.framework;

/**
 * Empty resource class; no members are defined.
 */
public final class R$style {
}
