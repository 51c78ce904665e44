package com.zaltaria.dxicid.helper;

/**
 * The screens create one of these and call nothing on it.
 */
public class Enkrip {
}
