/*
 * Wraps a circle feed entity so the UI can attach its own expand flag while every ICircleEntity
 * getter still reads straight from the wrapped object. The static factories turn one entity or a
 * list of them into wrappers and pass a null argument through as null, while the constructor
 * rejects a null entity so the getters can use the field without a check. equals compares the
 * wrapped entities, so two wrappers over equal entities match whatever their expand flags.
 */
package com.pelmerex.circleuikit.proxy;

import com.dravivan.circlelib.entities.interfaces.CircleFile;
import com.dravivan.circlelib.entities.interfaces.ICircleEntity;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 代理类
 */
public class ICircleEntityProxy implements ICircleEntity {
    /**
     * Set once in the constructor, never null and not reassigned; every interface getter below
     * reads from it.
     */
    private ICircleEntity circleEntity;

    public ICircleEntity getCircleEntity() {
        return circleEntity;
    }

    public static List<ICircleEntityProxy> createProxyList(List<ICircleEntity> circleEntities) {
        // A null list gives null rather than an empty list, so callers must null-check the result.
        if (circleEntities == null) {
            return null;
        }

        List<ICircleEntityProxy> proxyList = new ArrayList<>();
        for (ICircleEntity entity : circleEntities) {
            // A null element in the list makes the constructor throw IllegalArgumentException,
            // aborting the whole conversion.
            proxyList.add(new ICircleEntityProxy(entity));
        }
        return proxyList;
    }

    public static ICircleEntityProxy createProxy(ICircleEntity circleEntity) {
        // Unlike the constructor, this factory maps null to null instead of throwing.
        if (circleEntity == null) {
            return null;
        }
        return new ICircleEntityProxy(circleEntity);
    }

    public ICircleEntityProxy(ICircleEntity circleEntity) {
        if (circleEntity == null) {
            throw new IllegalArgumentException("circleEntity can not be null!");
        }
        this.circleEntity = circleEntity;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass means a subclass instance never equals a plain proxy, even over the
        // same entity.
        if (o == null || getClass() != o.getClass()) return false;
        ICircleEntityProxy proxy = (ICircleEntityProxy) o;
        // Equality rests only on the wrapped entity's equals, so a lookup such as indexOf finds a
        // wrapper by its entity whatever its expand state.
        return circleEntity.equals(proxy.getCircleEntity());
    }


    /**
     * UI 层展开标记
     */
    private boolean expand;

    /**
     * Expand state lives only on this wrapper: wrapping the same entity again through createProxy
     * or createProxyList starts with expand false, so an expanded item collapses when the list is
     * rebuilt from raw entities.
     */
    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    /**
     * The getters from here down return the wrapped entity's values unchanged; the proxy adds no
     * caching or conversion.
     */
    @Override
    public String getCircleId() {
        return circleEntity.getCircleId();
    }

    @Override
    public long getPubTime() {
        return circleEntity.getPubTime();
    }

    @Override
    public boolean isParisedByMe() {
        return circleEntity.isParisedByMe();
    }

    @Override
    public String getFileContentLocalPath() {
        return circleEntity.getFileContentLocalPath();
    }

    @Override
    public String getContentId() {
        return circleEntity.getContentId();
    }

    @Override
    public String getContentTitle() {
        return circleEntity.getContentTitle();
    }

    @Override
    public String getLinkUrl() {
        return circleEntity.getLinkUrl();
    }

    @Override
    public String getPicLogo() {
        return circleEntity.getPicLogo();
    }

    @Override
    public int getCommentCount() {
        return circleEntity.getCommentCount();
    }

    @Override
    public int getPariseCount() {
        return circleEntity.getPariseCount();
    }

    @Override
    public List<IUserBasicBean> getPraiseList() {
        return circleEntity.getPraiseList();
    }

    @Override
    public IUserBasicBean getPubUser() {
        return circleEntity.getPubUser();
    }

    @Override
    public String getCircleTitle() {
        return circleEntity.getCircleTitle();
    }

    @Override
    public int getType() {
        return circleEntity.getType();
    }

    @Override
    public List<CircleFile> getAttaths() {
        return circleEntity.getAttaths();
    }

    @Override
    public String getFileContentId() {
        return circleEntity.getFileContentId();
    }

    @Override
    public String getDetailContent() {
        return circleEntity.getDetailContent();
    }

    @Override
    public boolean isHasContent() {
        return circleEntity.isHasContent();
    }

    @Override
    public boolean isHasAttachs() {
        return circleEntity.isHasAttachs();
    }
}
