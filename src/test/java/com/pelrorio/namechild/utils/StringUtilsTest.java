/*
 * Checks the name rule and the image-URL normalizer of StringUtils on boundary inputs.
 */
package com.pelrorio.namechild.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StringUtilsTest {
    @Test
    public void validNamesAreOneToFourChineseCharacters() {
        assertTrue(StringUtils.isValidName("王"));
        assertTrue(StringUtils.isValidName("欧阳子涵"));
        // Bounds of the rule: the empty string, five characters, Latin letters and an inner space
        // are all rejected.
        assertFalse(StringUtils.isValidName(""));
        assertFalse(StringUtils.isValidName("欧阳子涵涵"));
        assertFalse(StringUtils.isValidName("Wang"));
        assertFalse(StringUtils.isValidName("王 涵"));
    }

    @Test
    public void imageUrlsAreMadeLoadable() {
        // null becomes "", a protocol-relative URL gains http:, and a full https URL is left
        // unchanged.
        assertEquals("", StringUtils.normalizeUrl(null));
        assertEquals("http://img.example/a.png", StringUtils.normalizeUrl("//img.example/a.png"));
        assertEquals("https://img.example/a.png", StringUtils.normalizeUrl("https://img.example/a.png"));
    }
}
