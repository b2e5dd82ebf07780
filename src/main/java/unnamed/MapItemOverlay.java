/*
 * A map overlay that puts a marker on each content item that has coordinates and handles taps on
 * those markers. A first tap on a marker moves the popup to its point, shows the item's title and
 * records the item as selected. A second tap on the same item runs its default action, which opens
 * MapCardActivity for action type 16. A tap elsewhere on the map hides the popup.
 */
package unnamed;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.ralrotra.client2605853.MapCardActivity;
import cn.ralrotra.client2605853.R;
import cn.ralrotra.client2605853.view.CListMapView;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;

public final class MapItemOverlay
extends ItemizedOverlay {
	
    public MapItemOverlay(CListMapView view, Drawable marker, ArrayList items, MapView mapView) {
        super(marker, mapView);
        this.view = view;
        this.items = items;
        // points is indexed like items, and entries without coordinates stay null.
        this.points = new GeoPoint[items.size()];
        for (int i = 0; i < this.points.length; i++) {
            // items without coordinates get no overlay marker
            if((!((ContentItem)items.get(i)).detail.mapItem.latitude.equals("")) && (!((ContentItem)items.get(i)).detail.mapItem.longitude.equals(""))) {
                // Degrees are scaled by one million into GeoPoint's integer microdegrees, with the
                // cast truncating toward zero; for example, 39.915 becomes 39915000.
                this.points[i] = new GeoPoint(((int)(Double.parseDouble(((ContentItem)items.get(i)).detail.mapItem.latitude) * 1000000)), ((int)(Double.parseDouble(((ContentItem)items.get(i)).detail.mapItem.longitude) * 1000000)));
                // Markers are added in item order, so marker k belongs to the k-th item that has
                // coordinates.
                CListMapView.getOverlayItems(view).add(new OverlayItem(this.points[i], "", ""));
            }
        }
    }

    @Override
    protected final boolean onTap(int index) {
        boolean handled = true;
        // index counts markers, and items without coordinates have none: it becomes the item's index
        for (int i = 0, marker = -1; i < this.points.length; i++) if ((this.points[i] != null) && (++marker == index)) { index = i; break; }
        // A tap on the item already selected counts as the second tap, so it runs the action
        // instead of moving the popup.
        if(CListMapView.getSelectedIndex(this.view) == index) {
            ContentItem item = (ContentItem)this.items.get(CListMapView.getSelectedIndex(this.view));
            if((item.actions != null) && (item.actions.size() > 0)) {
                // prefer the action flagged as default, else the first one
                ActionItem action = (ActionItem)item.actions.get(0);
                for (int i = 0; i < item.actions.size(); i++) {
                    if(((ActionItem)item.actions.get(i)).isDefault) {
                        action = (ActionItem)item.actions.get(i);
                        break;
                    }
                }

                if(action != null) {
                    // The selection is reset first, so the next tap on this item shows the popup
                    // again.
                    CListMapView.setSelectedIndex(this.view, -1);
                    // Every action type except 16 goes to AlertHelper.openAction; type 16 opens
                    // MapCardActivity with the item's map data as a Serializable extra under
                    // "mapitem".
                    if(action.actionType != 16) {
                        AlertHelper.openAction(CListMapView.getActivity(this.view), action, null);
                        return handled;
                    }

                    Intent intent = new Intent(CListMapView.getActivity(this.view), MapCardActivity.class);
                    intent.putExtra("isExtends", true);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Bundle extras = new Bundle();
                    extras.putSerializable("mapitem", item.detail.mapItem);
                    intent.putExtras(extras);
                    CListMapView.getActivity(this.view).startActivity(intent);
                }
            }

            // A selected item without actions does nothing on the second tap and stays selected.
            return handled;
        }

        GeoPoint point = this.points[index];
        // The popup is anchored at the marker's point at its wrap-content size.
        CListMapView.getMapView().updateViewLayout(CListMapView.getPopupView(), new MapView.LayoutParams(MapView.LayoutParams.WRAP_CONTENT, MapView.LayoutParams.WRAP_CONTENT, point, 1));
        CListMapView.getPopupView().setVisibility(View.VISIBLE);
        this.titleView = ((TextView)CListMapView.getPopupView().findViewById(R.id.list_item_text));
        this.titleView.setText(((ContentItem)this.items.get(index)).detail.mapItem.title);
        CListMapView.setSelectedIndex(this.view, index);
        return handled;
    }

    @Override 
	public final boolean onTap(GeoPoint point, MapView mapView) {
        // Any map tap hides the popup before the superclass handles the tap.
        CListMapView.getPopupView().setVisibility(View.GONE);
        return super.onTap(point, mapView);
    }

    private ArrayList items;
    private GeoPoint[] points;
    private TextView titleView;
    private CListMapView view;
}
