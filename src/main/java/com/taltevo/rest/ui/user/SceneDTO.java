/*
 * Holds a scene token, type and name in private fields with no accessors. The type is a String,
 * like SceneType codes.
 */
package com.taltevo.rest.ui.user;

public class SceneDTO {
    private String sceneToken;
    private String sceneType;
    private String name;
}
