/*
 * One row in the smart-search list, used either as a section header or as one of three result
 * kinds. Each constructor passes a view type to the base item and fills only its own fields,
 * leaving the others null. The header keeps the section key and total, the partner row four
 * fields, the agreement row ten and the public row fifteen. SmartExpandAdapter reads these fields
 * when binding rows and when routing taps.
 */
package com.renretia.ybt.adapter;

public class SmartSearchItem extends ExpandableRecyclerAdapter.ListItem {
    /**
     * One field set shared by all kinds; which fields are non-null depends on the constructor
     * used.
     */
    public String  lx,id,orderId,price,aId,aName,title,createAt,type,yueType,userType,nickname,head_images,mobile,appointmentId,truePrice,fullName,range,requirement;
    /**
     * Section total for a header. It is 0 for result rows and for the trailing header.
     */
    public int count;
    public SmartSearchItem( String lx,int count) {
        super(ExpandableRecyclerAdapter.TYPE_HEADER);
        this.lx = lx;
        this.count=count;
    }
    public SmartSearchItem( String id,String nickname,String head_images,String mobile) {
        super(SmartExpandAdapter.TYPE_PARTNER);
        this.id = id;
        this.nickname=nickname;
        this.head_images=head_images;
        this.mobile=mobile;
    }
    public SmartSearchItem(String id, String orderId,String price,String aId,String aName,String title,String createAt,String type,String yueType,String userType) {
        super(SmartExpandAdapter.TYPE_AGREE);
        this.id = id;
        this.orderId = orderId;
        this.price=price;
        this.aId=aId;
        this.aName=aName;
        this.title=title;
        this.createAt=createAt;
        this.type=type;
        this.yueType=yueType;
        this.userType=userType;
    }
    public SmartSearchItem(String id, String orderId,String appointmentId,String price,String aId,String aName,String truePrice,String title,String fullName,String range,String requirement,String createAt,String type,String yueType,String userType) {
        super(SmartExpandAdapter.TYPE_PUBLIC);
        this.id = id;
        this.orderId = orderId;
        this.appointmentId=appointmentId;
        this.price=price;
        this.aId=aId;
        this.aName=aName;
        this.truePrice=truePrice;
        this.title=title;
        this.fullName=fullName;
        this.range=range;
        this.requirement=requirement;
        this.createAt=createAt;
        this.type=type;
        this.yueType=yueType;
        this.userType=userType;
    }
}
