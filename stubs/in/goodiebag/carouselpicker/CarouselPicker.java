// Stand-in for CarouselPicker (in.goodiebag.carouselpicker), which Maven Central does not serve. Written
// from this app's calls: a ViewPager showing one picture per page.
package in.goodiebag.carouselpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

public class CarouselPicker extends ViewPager {

    public CarouselPicker(Context context) {
        super(context);
    }

    public CarouselPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** An item of the carousel. */
    public interface PickerItem {
        int getDrawable();
    }

    /** An item shown as a drawable resource. */
    public static class DrawableItem implements PickerItem {
        private final int drawable;

        public DrawableItem(int drawable) {
            this.drawable = drawable;
        }

        @Override
        public int getDrawable() {
            return drawable;
        }
    }

    /** Pages of the items; itemBackground is a drawable resource behind each item, 0 for none. */
    public static class CarouselViewAdapter extends PagerAdapter {
        private final Context context;
        private final List<PickerItem> items;
        private final int itemBackground;

        public CarouselViewAdapter(Context context, List<PickerItem> items, int itemBackground) {
            this.context = context;
            this.items = items;
            this.itemBackground = itemBackground;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView view = new ImageView(context);
            view.setImageResource(items.get(position).getDrawable());
            if (itemBackground != 0) {
                view.setBackgroundResource(itemBackground);
            }
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }
}
