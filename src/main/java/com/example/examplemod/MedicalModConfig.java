package com.example.examplemod;

/**
 * register() does nothing, so calling it once or many times has the same effect.
 */
public class MedicalModConfig {
    // No line reads a config value, so there is nothing to register.
    public static void register() {
    }
}
