/*
 * Lets the user pick one photo from the device. A list of albums comes first, tapping an album
 * switches to a grid of its photos, and tapping a photo publishes it as a fragment result under
 * "SELECT_PHOTO" and goes back. LoadAlbumsTask and LoadPhotosTask load through a
 * DevicePhotoClient, and their callbacks fill mAlbums and mPhotos, the lists the two adapters
 * read. mPhotos holds photos from every album opened so far, and PhotosAdapter filters them by the
 * current album id. A Bundle given to getInstance comes back in the result next to the chosen
 * photo.
 */
package com.midavel.FotoPostApp.edit.selectphoto;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.midavel.FotoPostApp.Album;
import com.midavel.FotoPostApp.DevicePhotoClient;
import com.midavel.FotoPostApp.Helper;
import com.midavel.FotoPostApp.IPhotoClient;
import com.midavel.FotoPostApp.R;
import com.midavel.FotoPostApp.models.PhotoItem;
import com.midavel.FotoPostApp.photosource.util.ImageCache;
import com.midavel.FotoPostApp.photosource.util.ImageDeviceFetcher;

import java.util.ArrayList;

public class SelectPhotoFragment extends Fragment {

    /**
     * Key for the caller's bundle, used both in the fragment's arguments and in the result bundle.
     */
    private static final String ARGS_KEY_ADDITIONAL = "ARGS_KEY_ADDITIONAL";
    private static final String ARGS_KEY_SELECTED_PHOTO = "ARGS_KEY_SELECTED_PHOTO";

    private Context mContext;
    private IPhotoClient mPhotoClient;

    /**
     * Albums is the starting mode; setDisplayMode changes it and refreshes the views to match.
     */
    private DisplayMode mDisplayMode = DisplayMode.ALBUMS;

    private TextView tvBackButton;
    private TextView tvBackToAlbumsButton;
    private TextView tvAlbumTitle;
    private ListView lvAlbumList;
    private GridView gvPhotos;

    private int mImageThumbSize;
    private int mImageThumbSpacing;

    private ImageDeviceFetcher mImageDeviceFetcher;

    private ArrayList<Album> mAlbums;
    private ArrayList<PhotoItem> mPhotos;

    private AlbumsAdapter mAlbumAdapter;
    private PhotosAdapter mPhotosAdapter;

    private LoadAlbumsTask.Callback mLoadAlbumTaskCallback;
    private LoadPhotosTask.Callback mLoadPhotosTaskCallback;

    private LoadAlbumsTask mLoadAlbumsTask;
    private LoadPhotosTask mLoadPhotosTask;

    /**
     * Id of the album whose load started last; photos that arrive from LoadPhotosTask are tagged
     * with it.
     */
    private String mCurrentAlbumId;

    /**
     * The caller's bundle from getInstance, read back in onCreate and copied into every result.
     */
    private Bundle additionalArguments;


    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        FragmentActivity activity = getActivity();
        mContext = activity;
        mPhotoClient = new DevicePhotoClient(activity);
        // The thumbnail size has to be known before the fetcher is built, since the fetcher is
        // created with it.
        initImageThumbProperties();
        initImageFetcher();
        saveAdditionalArguments();
    }

    private void initImageThumbProperties() {
        // Available width is the screen width less a margin_m on each side; this width and the
        // spacing are passed to Helper to get the thumbnail size.
        int screenFreeSpace = Helper.getScreenWidth(mContext) -
                2 * mContext.getResources().getDimensionPixelSize(R.dimen.margin_m);

        mImageThumbSpacing =
                mContext.getResources().getDimensionPixelSize(R.dimen.image_thumbnail_spacing);
        mImageThumbSize =
                Helper.getImageThumbnailSize(mContext, screenFreeSpace, mImageThumbSpacing);
    }

    private void initImageFetcher() {
        ImageCache.ImageCacheParams cacheParams =
                new ImageCache.ImageCacheParams(mContext, "thumbs");
        cacheParams.setMemCacheSizePercent(0.25f);

        mImageDeviceFetcher = new ImageDeviceFetcher(mContext, mImageThumbSize);
        mImageDeviceFetcher.setLoadingImage(R.drawable.empty_photo);
        mImageDeviceFetcher.addImageCache(getActivity().getSupportFragmentManager(), cacheParams);
    }

    private void saveAdditionalArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            additionalArguments = arguments.getBundle(ARGS_KEY_ADDITIONAL);
        }
    }


    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.select_photo_fragment, null);

        if (rootView != null) {
            // setupCallbacks must run before setupViews. setupViewsAlbumsList starts
            // LoadAlbumsTask at once, and execute runs the task's onPreExecute on this thread,
            // which uses mLoadAlbumTaskCallback.
            setupCallbacks();
            initViews(rootView);
            setupViews(rootView);
        }

        return rootView;
    }

    /**
     * Cancelling both tasks keeps their callbacks from reaching the adapters and views of a
     * destroyed view; a photos task exists only after an album has been tapped.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mLoadAlbumsTask.cancelLoading();
        if (mLoadPhotosTask != null) {
            mLoadPhotosTask.cancelLoading();
        }
    }

    private void setupCallbacks() {

        mLoadAlbumTaskCallback = new LoadAlbumsTask.Callback() {
            @Override
            public void onPreExecute() {
                // Runs from execute before the background load, after setupViewsAlbumsList has
                // created the list and adapter; the list is emptied and the albums mode shown.
                mAlbums.clear();
                mAlbumAdapter.notifyDataSetChanged();
                setDisplayMode(DisplayMode.ALBUMS);
            }

            @Override
            public void onPostExecute(ArrayList<Album> albums) {

                // On failure the task has already shown an error toast, so the list is simply left
                // as it is.
                if (albums == null) return;

                mAlbums.addAll(albums);
                mAlbumAdapter.notifyDataSetChanged();
            }
        };

        mLoadPhotosTaskCallback = new LoadPhotosTask.Callback() {

            @Override
            public void onPreExecute(Album albumToLoad) {
                // The album id is set and the grid refreshed before loading starts, so photos of
                // this album already in mPhotos from an earlier visit show at once.
                mCurrentAlbumId = albumToLoad == null ? null : albumToLoad.getId();
                mPhotosAdapter.setCurrentAlbumId(mCurrentAlbumId);
                mPhotosAdapter.notifyDataSetChanged();
                setDisplayMode(DisplayMode.PHOTOS);
            }

            @Override
            public void onPostExecute(ArrayList<PhotoItem> photoItems) {

                if (photoItems == null) return;

                // Items already in mPhotos are skipped and keep the album id they were first
                // given; new items take the id of the album whose load started last.
                for (PhotoItem item : photoItems) {
                    if (!mPhotos.contains(item)) {
                        item.setAlbumID(mCurrentAlbumId);
                        mPhotos.add(item);
                    }
                }

                mPhotosAdapter.notifyDataSetChanged();
            }
        };
    }

    private void initViews(View view) {
        tvBackButton = view.findViewById(R.id.backButton);
        tvBackToAlbumsButton = view.findViewById(R.id.backToAlbumsButton);
        tvAlbumTitle = view.findViewById(R.id.albumTitle);
        lvAlbumList = view.findViewById(R.id.albumList);
        gvPhotos = view.findViewById(R.id.gridView);
    }

    private void setupViews(View view) {

        tvBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigateUp();
            }
        });

        tvBackToAlbumsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setDisplayMode(DisplayMode.ALBUMS);
            }
        });

        setupViewsAlbumsList();
        setupViewsPhotosGrid();
    }

    private void setupViewsAlbumsList() {

        mAlbums = new ArrayList<>();

        mAlbumAdapter = new AlbumsAdapter(mContext, R.layout.list_item_album, mAlbums, mImageDeviceFetcher);
        lvAlbumList.setAdapter(mAlbumAdapter);
        lvAlbumList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The title is set here because photos mode leaves the title untouched, while
                // albums mode resets it.
                Album selectedAlbum = mAlbumAdapter.getItem(position);

                tvAlbumTitle.setText(selectedAlbum.getName());

                // A new task is made for each tap, as an AsyncTask runs only once, and the field
                // keeps the latest so onDestroyView can cancel it.
                mLoadPhotosTask = new LoadPhotosTask(
                        mContext, selectedAlbum, mPhotoClient, mImageThumbSize, mLoadPhotosTaskCallback);
                mLoadPhotosTask.execute();
            }
        });

        // Albums start loading as soon as the view is built.
        mLoadAlbumsTask = new LoadAlbumsTask(mContext, mPhotoClient, mLoadAlbumTaskCallback);
        mLoadAlbumsTask.execute();
    }

    private void setupViewsPhotosGrid() {
        mPhotos = new ArrayList<>();

        // The adapter shares mPhotos, which the photos callback fills.
        mPhotosAdapter = new PhotosAdapter(mContext, mPhotos, mImageDeviceFetcher);
        gvPhotos.setAdapter(mPhotosAdapter);
        // Columns start at the thumbnail width; the global-layout listener below then sets the
        // cell height.
        gvPhotos.setColumnWidth(mImageThumbSize);
        gvPhotos.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

                PhotoItem selectedPhotoItem = mPhotosAdapter.getPhotoItem(position);

                // The result holds the caller's bundle under ARGS_KEY_ADDITIONAL and the tapped
                // PhotoItem under ARGS_KEY_SELECTED_PHOTO, which the static extract methods read
                // back.
                getFragmentManager().setFragmentResult("SELECT_PHOTO",
                        createResultBundle(selectedPhotoItem));
                navigateUp();
            }
        });

        // This listener is used to pause ImageDeviceFetcher from loading images when the
        // user is scrolling.
        gvPhotos.setOnScrollListener(
                new AbsListView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                        // Pause ImageDeviceFetcher when scrolling so that scrolling is smoother
                        mImageDeviceFetcher.setPauseWork(
                                scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING);
                    }

                    @Override
                    public void onScroll(AbsListView absListView,
                                         int firstVisibleItem,
                                         int visibleItemCount,
                                         int totalItemCount) {
                    }
                });

        // This listener is used to get the final width of the GridView and then calculate the
        // number of columns and the width of each column. The column width is used to set the
        // height of each view so we get square thumbnails.
        ViewTreeObserver viewTreeObserver = gvPhotos.getViewTreeObserver();

        if (viewTreeObserver != null) {
            viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // For example, a 1000-pixel grid with thumbnails of 300 and spacing of 10
                    // gives 1000 / 310 = 3 columns by integer division, then 1000 / 3 - 10 = 323
                    // pixels of cell height.
                    final int numColumns =
                            (int)
                                    Math.floor(
                                            gvPhotos.getWidth() / (mImageThumbSize + mImageThumbSpacing));
                    // A grid narrower than one thumbnail plus spacing, such as one not yet
                    // measured with width 0, gives 0 columns and no update.
                    if (numColumns > 0) {
                        final int columnWidth =
                                (gvPhotos.getWidth() / numColumns) - mImageThumbSpacing;
                        mPhotosAdapter.setItemHeight(columnWidth);
                    }
                }
            });
        }

        // This listener keeps parent views from intercepting touch events while the
        // gridview is being touched.
        gvPhotos.setOnTouchListener(new View.OnTouchListener() {
            @Override public boolean onTouch(View view, MotionEvent event) {
                ViewParent parent = view.getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                // Returning false lets the grid still handle the touch itself, for scrolling and
                // item clicks.
                return false; }
        });
    }


    private void setDisplayMode(DisplayMode displayMode) {
        mDisplayMode = displayMode;
        updateViewsByDisplayMode();
    }

    private void updateViewsByDisplayMode() {
        // Albums mode resets the title; photos mode keeps the album name set by the album click
        // handler.
        if (mDisplayMode == DisplayMode.ALBUMS) {
            lvAlbumList.setVisibility(View.VISIBLE);
            gvPhotos.setVisibility(View.GONE);
            tvBackToAlbumsButton.setVisibility(View.GONE);
            tvAlbumTitle.setText(mContext.getResources().getString(R.string.albums));
        } else {
            lvAlbumList.setVisibility(View.GONE);
            gvPhotos.setVisibility(View.VISIBLE);
            tvBackToAlbumsButton.setVisibility(View.VISIBLE);
        }
    }

    private void navigateUp() {
        // Goes back through the activity's back handling, used by the back button and after a
        // photo is picked.
        getActivity().onBackPressed();
    }


    /**
     * Static so getInstance can use it before any instance exists; arguments and result both keep
     * the caller's bundle under the same key.
     */
    private static Bundle createAdditionalArgumentsBundle(Bundle additionalArguments) {
        Bundle args = new Bundle();
        args.putBundle(ARGS_KEY_ADDITIONAL, additionalArguments);
        return args;
    }

    private Bundle createResultBundle(PhotoItem photoItem) {
        Bundle args = createAdditionalArgumentsBundle(additionalArguments);
        args.putParcelable(ARGS_KEY_SELECTED_PHOTO, photoItem);
        return args;
    }
    /**
     * The caller's bundle becomes the fragment's arguments, and onCreate reads it back through
     * saveAdditionalArguments.
     */
    public static SelectPhotoFragment getInstance(Bundle additionalArguments) {
        Bundle args = createAdditionalArgumentsBundle(additionalArguments);

        SelectPhotoFragment fragment = new SelectPhotoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reads the PhotoItem from a bundle sent under "SELECT_PHOTO".
     */
    public static PhotoItem extractPhotoItemFromResult(Bundle result) {
        return result.getParcelable(ARGS_KEY_SELECTED_PHOTO);
    }

    /**
     * Reads back the bundle that was passed to getInstance.
     */
    public static Bundle extractAdditionalArgumentsFromResult(Bundle result) {
        return result.getBundle(ARGS_KEY_ADDITIONAL);
    }

    /**
     * ALBUMS shows the album list; PHOTOS shows the photo grid and the back-to-albums button.
     */
    enum DisplayMode {
        ALBUMS,
        PHOTOS
    }
}
