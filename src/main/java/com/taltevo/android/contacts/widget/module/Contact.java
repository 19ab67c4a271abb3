/*
 * Builds Contact rows from scene contact DTOs and gives each a single long id, which equals and
 * hashCode use, so sets, maps and tag lookups treat contacts with the same id as one. The second
 * toContacts stamps one address user type on every contact of the list.
 */
package com.taltevo.android.contacts.widget.module;

import com.taltevo.rest.ui.user.SceneContactDTO;
import com.taltevo.rest.user.AddressUserType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A contact of a scene (family or organization). Two contacts are the same entry when their ids are equal; the id is
 * the contact's detail id, or its user id when it has none.
 */
public class Contact implements Serializable {

    private long id;
    private Long userId;
    private Long detailId;
    private String displayName;
    private String avatar;
    private String phone;
    private Byte addressUserType;

    public static List<Contact> toContacts(List<SceneContactDTO> dtos) {
        List<Contact> contacts = new ArrayList<>();
        // A null list gives an empty list rather than null.
        if (dtos != null) {
            for (SceneContactDTO dto : dtos) {
                Contact contact = new Contact();
                contact.userId = dto.getUserId();
                contact.detailId = dto.getDetailId();
                // The detail id wins when it is positive, else the user id, else 0: detailId 0
                // with userId 42 gives id 42; with both null the id is 0, so all such contacts are
                // equal to each other.
                contact.id = dto.getDetailId() != null && dto.getDetailId() > 0 ? dto.getDetailId()
                        : (dto.getUserId() == null ? 0 : dto.getUserId());
                contact.displayName = dto.getContactName();
                contact.avatar = dto.getContactAvatar();
                contact.phone = dto.getContactToken();
                contacts.add(contact);
            }
        }
        return contacts;
    }

    public static List<Contact> toContacts(List<SceneContactDTO> dtos, AddressUserType addressUserType) {
        List<Contact> contacts = toContacts(dtos);
        for (Contact contact : contacts) {
            contact.addressUserType = addressUserType.getCode();
        }
        return contacts;
    }

    public long getId() {
        return id;
    }

    public Long getUserId() {
        return userId;
    }

    public Long getDetailId() {
        return detailId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getPhone() {
        return phone;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Contact && ((Contact) o).id == id;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits the way Long.hashCode does, matching equals on id.
        return (int) (id ^ (id >>> 32));
    }
}
