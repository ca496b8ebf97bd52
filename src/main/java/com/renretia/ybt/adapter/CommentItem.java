/*
 * Holds one row of CommentExpandAdapter, either a letter header or a person with a first-letter
 * key used for sorting and letter lookup.
 */
package com.renretia.ybt.adapter;

import com.renretia.ybt.util.Util;

/**
 * One row of CommentExpandAdapter: a letter header (first set) or a person (name, avatar, id set).
 */
public class CommentItem extends ExpandableRecyclerAdapter.ListItem implements Comparable {

    public Object avatar;
    public String name;
    public String first;
    public String id;
    /**
     * Set only by the person constructor, which takes it from Util.getHeadChar. Header items keep
     * the char default '\0'.
     */
    private char headLetter;
    public String phone;
    public String sum;

    public char getHeadLetter() {
        return headLetter;
    }

    public void setHeadLetter(char headLetter) {
        this.headLetter = headLetter;
    }

    public CommentItem(String first) {
        super(ExpandableRecyclerAdapter.TYPE_HEADER);
        this.first = first;
    }

    public CommentItem(String name, Object avatar, String id) {
        super(CommentExpandAdapter.TYPE_PERSON);
        this.name = name;
        this.avatar = avatar;
        this.id = id;
        // Derived once from the name, so changing name later leaves the sort letter as it was.
        headLetter = Util.getHeadChar(name);
    }


    /**
     * Equality uses the name alone; id, avatar and type are ignored. CommentExpandAdapter.ids
     * relies on this for contains and remove.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        CommentItem that = (CommentItem) obj;
        if (!name.equals(that.name)) {
            return false;
        }
        return true;
    }

    /**
     * Orders by headLetter only, with ' ' placed before every other letter. For example, ' ' vs
     * 'B' gives -1, and 'C' vs 'B' gives 1. Items with the same letter compare as 0, so their
     * relative order depends on the sort used.
     */
    @Override
    public int compareTo(Object o) {
        if (o instanceof CommentItem) {
            CommentItem other = (CommentItem) o;

            if (getHeadLetter() == ' ') {
                if (other.getHeadLetter() == ' ') {
                    return 0;
                } else {
                    return -1;
                }
            } else if (other.getHeadLetter() == ' ') {
                return 1;
            } else if (other.getHeadLetter() > getHeadLetter()) {
                return -1;
            } else if (other.getHeadLetter() == getHeadLetter()) {
                return 0;
            } else {
                return 1;
            }
        } else {
            // Anything that is not a CommentItem is rejected, as Comparable's contract allows.
            throw new ClassCastException();
        }
    }
}
