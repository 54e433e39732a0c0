package com.elnovio.busi.entities;

/**
 * The result of loading a check list.
 */
public class CheckListLoadRes {
}
