package com.pelrorio.namechild.model;

/**
 * A name with the line of the Analects it was taken from.
 */
public class LunyuNameListResponse extends ShiciNameListResponse {
}
