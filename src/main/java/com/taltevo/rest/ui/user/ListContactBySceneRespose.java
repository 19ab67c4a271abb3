/*
 * Exposes a list of SceneContactDTO for reading. The class declares no setter.
 */
package com.taltevo.rest.ui.user;

import java.util.List;

public class ListContactBySceneRespose {
    private List<SceneContactDTO> contacts;

    public List<SceneContactDTO> getContacts() {
        return contacts;
    }
}
