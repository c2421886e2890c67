package com.pelrorio.namechild.model;

/**
 * A name with its score, as the other scored naming methods return it.
 */
public class WugeNameListResponse extends BaguaNameListResponse {
}
