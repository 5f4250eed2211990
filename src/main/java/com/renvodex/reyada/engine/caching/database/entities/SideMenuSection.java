package com.renvodex.reyada.engine.caching.database.entities;

/**
 * Side menu section
 *
 */
public class SideMenuSection extends Section{

}
