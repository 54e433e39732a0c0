/*
 * Callback types that UI code subclasses to receive circle results and events. The result
 * callbacks only fix the payload type of the SDK's CommonAbsCallback: an entity, a list, or a
 * string. Each notify class implements INotifyCallBack<UIData> with a final notifyCallBack that
 * casts UIData.getData() to the expected type and passes it to one abstract hook, so subclasses
 * supply only the hook.
 */
package com.dravivan.circlelib.constant;

import com.dravivan.circlelib.entities.interfaces.ICircleEntity;
import com.dravivan.circlelib.entities.interfaces.ICollectionEntity;
import com.dravivan.circlelib.entities.interfaces.IShareComment;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.UIData;

import java.util.List;

public interface ICircleCallbackNotify {

  //--------------------------------------------------------------------------
  // 返回调类
  //--------------------------------------------------------------------------
  /**
   * 返回文章详细内容
   */
  abstract class CircleDetailCallback extends INotifyCallBack.CommonAbsCallback<ICircleEntity> {
  }

  /**
   * 返回文章列表
   */
  abstract class CircleListCallback extends INotifyCallBack.CommonAbsCallback<List<ICircleEntity>> {

  }

  /**
   * 返回评论列表
   */
  abstract class CommentListCallback extends INotifyCallBack.CommonAbsCallback<List<IShareComment>> {
  }

  /**
   * 返回收藏列表
   */
  abstract class CollectionListCallback extends INotifyCallBack.CommonAbsCallback<List<ICollectionEntity>> {
  }

  /**
   * 返回分享内容
   */
  abstract class CircleTxtCallback extends INotifyCallBack.CommonAbsCallback<String> {
  }


  //-----------------------------------------------------------------------------------------
  // 通知
  //-----------------------------------------------------------------------------------------

  abstract class CircleAddNotify implements INotifyCallBack<UIData> {
    /**
     * Receives the entity taken from the notification payload; it is null when getData() returns
     * null, because casting null yields null.
     */
    protected abstract void notifyCircleAdd(ICircleEntity cir);

    @Override
    public final void notifyCallBack(UIData UIData) {
      // The unchecked cast throws ClassCastException when the payload is not an ICircleEntity, so
      // each notify class should be registered only for the event whose payload has its type.
      ICircleEntity entity = (ICircleEntity) UIData.getData();
      notifyCircleAdd(entity);
    }
  }

  abstract class CircleDeleteNotify implements INotifyCallBack<UIData> {

    protected abstract void notifyCircleDelete(ICircleEntity cir);

    /**
     * Marked final, so subclasses cannot skip the cast-and-forward step; every notify class here
     * declares notifyCallBack this way.
     */
    @Override
    public final void notifyCallBack(UIData UIData) {
      ICircleEntity entity = (ICircleEntity) UIData.getData();
      notifyCircleDelete(entity);
    }
  }

  abstract class CircleUpdateNotify implements INotifyCallBack<UIData> {

    protected abstract void notifyCircleUpdate(ICircleEntity cir);

    @Override
    public final void notifyCallBack(UIData UIData) {
      ICircleEntity entity = (ICircleEntity) UIData.getData();
      notifyCircleUpdate(entity);
    }
  }

  abstract class CollectionAddNotify implements INotifyCallBack<UIData> {

    protected abstract void notifyCollectionAdd(ICollectionEntity cir);

    @Override
    public final void notifyCallBack(UIData UIData) {
      // Collection notifications expect an ICollectionEntity rather than an ICircleEntity, so a
      // payload of the wrong kind fails at this cast.
      ICollectionEntity entity = (ICollectionEntity) UIData.getData();
      notifyCollectionAdd(entity);
    }
  }

  abstract class CollectionDeleteNotify implements INotifyCallBack<UIData> {

    protected abstract void notifyCollectionDelete(ICollectionEntity cir);

    @Override
    public final void notifyCallBack(UIData UIData) {
      ICollectionEntity entity = (ICollectionEntity) UIData.getData();
      notifyCollectionDelete(entity);
    }
  }

  abstract class CirclePushNotify implements INotifyCallBack<UIData> {

    protected abstract void notifyCircleNewPush(String cir);

    @Override
    public final void notifyCallBack(UIData UIData) {
      // Unlike the other notify classes, this one expects a String payload, which is cast inline
      // and passed straight to the hook.
      this.notifyCircleNewPush((String)UIData.getData());
    }
  }

  abstract class CommentAddNotify implements INotifyCallBack<UIData> {
    protected abstract void notifyCommentAdd(IShareComment cir);

    @Override
    public final void notifyCallBack(UIData UIData) {
      IShareComment entity = (IShareComment) UIData.getData();
      notifyCommentAdd(entity);
    }
  }

  abstract class CommentDeleteNotify implements INotifyCallBack<UIData> {
    protected abstract void notifyCommentDelete(IShareComment cir);

    @Override
    public final void notifyCallBack(UIData UIData) {
      IShareComment entity = (IShareComment) UIData.getData();
      notifyCommentDelete(entity);
    }
  }

}
