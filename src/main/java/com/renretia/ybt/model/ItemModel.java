package com.renretia.ybt.model;

/**
 * Its long id hides the int id inherited from Entity rather than replacing it.
 */
public class ItemModel extends Entity {
    public long id;
    public int imgRes;
    public String imgUrl;
    public String title;
    public int height;
}
