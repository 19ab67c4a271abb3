/*
 * Checks GsonHelper and the API key of RestRequestBase. A command object is flattened into a
 * string map of nested keys, and malformed or empty JSON is parsed. The key is compared across api
 * paths and command contents, using anonymous RestRequestBase subclasses built by the request
 * helper.
 */
package com.taltevo.android.volley.vendor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;

import org.junit.Test;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** How commands become request parameters and cache keys, and how bad JSON is read. */
public class GsonHelperTest {

    /**
     * Nested object: its set field should appear under a dotted prefix as scene.communityId, and
     * its null name must be left out.
     */
    static class Inner {
        Long communityId = 100L;
        String name;
    }

    /**
     * Holds a number, a nested object, a list and a null string, one for each case toStringMap has
     * to handle.
     */
    static class Command {
        Integer namespaceId = 0;
        Inner scene = new Inner();
        List<Long> ids = Arrays.asList(5L, 6L);
        String keyword;
    }

    @Test
    public void commandIsFlattenedWithNestedNamesAndNullsLeftOut() {
        Map<String, String> params = new TreeMap<>();
        // With null as the first argument, top-level fields are expected under their bare names
        // with no prefix.
        GsonHelper.toStringMap(null, new Command(), params);
        Map<String, String> expected = new TreeMap<>();
        expected.put("namespaceId", "0");
        expected.put("scene.communityId", "100");
        // List elements are keyed by bracketed index, so ids = [5, 6] gives ids[0]=5 and ids[1]=6,
        // while the null keyword has no entry.
        expected.put("ids[0]", "5");
        expected.put("ids[1]", "6");
        assertEquals(expected, params);
    }

    @Test
    public void badJsonReadsAsNull() {
        // Both malformed and empty input are expected to give null rather than throw.
        assertNull(GsonHelper.fromJson("{not json", RestResponseBase.class));
        assertNull(GsonHelper.fromJson("", RestResponseBase.class));
    }

    @Test
    public void apiKeyFollowsApiAndCommand() {
        Map<String, Object> command = new HashMap<>();
        command.put("id", 1);
        // Two distinct map instances with equal contents must give the same key, so the key
        // follows content, not identity.
        assertEquals(request("/a", command).getApiKey(), request("/a", new HashMap<>(command)).getApiKey());
        assertNotEquals(request("/a", command).getApiKey(), request("/b", command).getApiKey());
        command.put("id", 2);
        // Map.of gives an immutable {id=1} while the command now holds id=2, so only the command
        // differs between the two requests.
        assertNotEquals(request("/a", Map.of("id", 1)).getApiKey(), request("/a", command).getApiKey());
    }

    /**
     * Uses an empty anonymous subclass with a null context and applies only setApi, so api and
     * command are the only inputs that vary between calls.
     */
    private static RestRequestBase request(String api, Object command) {
        RestRequestBase request = new RestRequestBase(null, command) {
        };
        request.setApi(api);
        return request;
    }
}
