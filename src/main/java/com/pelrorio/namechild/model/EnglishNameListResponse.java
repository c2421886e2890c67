package com.pelrorio.namechild.model;

/**
 * An English name with its meaning.
 */
public class EnglishNameListResponse extends NiackNameListResponse {
}
