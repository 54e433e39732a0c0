// Stand-in for Baidu Map SDK (com.baidu.mapapi.map.BaiduMap): the map's state (centre, zoom, overlays) and listeners; a drag moves the centre; nothing is drawn.
package com.baidu.mapapi.map;

import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

    private final MapView view;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Overlay> overlays = new ArrayList<>();
    /** Beijing at zoom 12, until moved. */
    private MapStatus status = new MapStatus(new LatLng(39.915, 116.404), 12);
    private OnMapLoadedCallback loadedCallback;
    private OnMapStatusChangeListener statusListener;
    private OnMarkerClickListener markerClickListener;
    private boolean loaded;

    BaiduMap(MapView view) {
        this.view = view;
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMapStatusChangeListener {
        /** Reason of a change made by a finger on the map. */
        int REASON_GESTURE = 1;
        /** Reason of a change made by the app (setMapStatus / animateMapStatus). */
        int REASON_DEVELOPER_ANIMATION = 3;

        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    /** Called once the map is loaded, i.e. its view is attached; at once when it already is. */
    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        loadedCallback = callback;
        if (loaded && callback != null) mainHandler.post(callback::onMapLoaded);
    }

    void onViewAttached() {
        if (loaded) return;
        loaded = true;
        if (loadedCallback != null) mainHandler.post(() -> {
            if (loadedCallback != null) loadedCallback.onMapLoaded();
        });
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public MapStatus getMapStatus() {
        return status;
    }

    public Projection getProjection() {
        return new Projection(this);
    }

    public void setMapStatus(MapStatusUpdate update) {
        changeStatus(update);
    }

    /** There is no animation: the map jumps, and the listener hears start, change and finish. */
    public void animateMapStatus(MapStatusUpdate update) {
        changeStatus(update);
    }

    private void changeStatus(MapStatusUpdate update) {
        final MapStatus old = status;
        status = update.applyTo(status);
        final MapStatus now = status;
        mainHandler.post(() -> {
            OnMapStatusChangeListener listener = statusListener;
            if (listener == null) return;
            listener.onMapStatusChangeStart(old);
            listener.onMapStatusChangeStart(old, OnMapStatusChangeListener.REASON_DEVELOPER_ANIMATION);
            listener.onMapStatusChange(now);
            listener.onMapStatusChangeFinish(now);
        });
    }

    /**
     * A finger moved on the map by (dx, dy) pixels: the map moves with it, so the centre goes the
     * other way by as many pixels at the map's zoom; the listener hears the start (first) and the change.
     */
    void drag(float dx, float dy, boolean first) {
        final MapStatus old = status;
        status = new MapStatus(getProjection().fromScreenLocation(
                new Point(viewWidth() / 2 - Math.round(dx), viewHeight() / 2 - Math.round(dy))), status.zoom);
        OnMapStatusChangeListener listener = statusListener;
        if (listener == null) return;
        if (first) {
            listener.onMapStatusChangeStart(old);
            listener.onMapStatusChangeStart(old, OnMapStatusChangeListener.REASON_GESTURE);
        }
        listener.onMapStatusChange(status);
    }

    /** The finger let go of the map: the listener hears the finish. */
    void dragEnded() {
        if (statusListener != null) statusListener.onMapStatusChangeFinish(status);
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.createOverlay();
        overlays.add(overlay);
        return overlay;
    }

    public void clear() {
        overlays.clear();
    }

    int viewWidth() {
        return view.getWidth();
    }

    int viewHeight() {
        return view.getHeight();
    }
}
