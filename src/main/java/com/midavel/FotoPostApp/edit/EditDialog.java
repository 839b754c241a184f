/*
 * A dialog for editing one photo of an order: crop, rotate, text overlay and copy count, with the
 * result handed to the parent EditPhotoFragment. The photo loads lazily once ImageLinearLayout
 * reports its size. loadPhoto reads the source width on a background thread, then a Handler runs
 * LoaderProcessor and shows the bitmap, deriving _scale from the two widths. Crop and text modes
 * swap the action toolbar for the confirm toolbar, and accepting records an EditorOperation and
 * resets the editor. Saving checks copy count, aspect ratio and minimum resolution and asks before
 * saving when a check fails. Substrings of the product variant id decide which tools and counters
 * are hidden.
 */
package com.midavel.FotoPostApp.edit;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.midavel.FotoPostApp.BitmapManager;
import com.midavel.FotoPostApp.Helper;
import com.midavel.FotoPostApp.R;
import com.midavel.FotoPostApp.SharedPreferencesProvider;
import com.midavel.FotoPostApp.StringUtils;
import com.midavel.FotoPostApp.data.ProductDataProvider;
import com.midavel.FotoPostApp.loaders.LoaderProcessor;
import com.midavel.FotoPostApp.loaders.RunnableWithArg;
import com.midavel.FotoPostApp.models.PhotoItem;
import com.midavel.FotoPostApp.operations.EditorOperation;

import java.io.IOException;
import java.util.ArrayList;

public class EditDialog extends DialogFragment {

	private View 						_dialogView = null;
	/**
	 * Current mode; onAcceptClick dispatches on it, so accepting in None does nothing.
	 */
	private EditorState 				_editorState = EditorState.None;
	/**
	 * Operations in the order the user applied them, passed to the parent as a whole on save.
	 */
	private ArrayList<EditorOperation> 	_operations = new ArrayList<EditorOperation>();
	
	/**
	 * Null until the loader delivers a bitmap; later layout passes reuse it instead of loading
	 * again.
	 */
	private Bitmap _editBitmap;
	private EditableImageView _imageEditor;
	private int _position;
	private double _aspectRatio;
	/**
	 * Source width read from index 1 of BitmapManager.getBitmapResolution; it stays 0 if that read
	 * fails.
	 */
	private int _baseWidth = 0;
	/**
	 * Ratio of source width to loaded width. For example, a 4000-wide source loaded at 1000 gives
	 * 4.0, so the resolution check multiplies drawable sizes by 4.
	 */
	private double _scale;
	private String _url;
	/**
	 * Set to 2 when a uid source exists or the source is 0, and to 1 otherwise; passed unchanged
	 * to both BitmapManager and LoaderProcessor.
	 */
	private int 	_loaderType;
	private PhotoItem photoItem;
	private TextView _textViewCount;
	/**
	 * Cleared after the first successful load, so auto-cropping fires at most once per dialog.
	 */
	private boolean shouldStartCroppingAutomatically;
	/**
	 * Used by the direct save path; saveCopyCount keeps it and the counter label in step.
	 */
	private int _copyCount;

	/**
	 * With this constructor photoItem stays null, so onCreateDialog dismisses at once, as happens
	 * when the framework re-creates the fragment without arguments.
	 */
	public EditDialog() {
	}

	public EditDialog(PhotoItem item, 
			double aspectRatio, int position, boolean shouldStartCroppingAutomatically) 
	
	{
		this.shouldStartCroppingAutomatically = shouldStartCroppingAutomatically;
		photoItem = item;
		_aspectRatio = aspectRatio;
		_position = position;
		

		_copyCount = item.getCount();

		// A uid source wins over the URL; the chosen value is what loadPhoto and BitmapManager
		// receive.
		_url = !StringUtils.IsNullOrEmpty(item.getUidSource()) ? 
				item.getUidSource() : item.getUrlSource();
		
		if (!StringUtils.IsNullOrEmpty(item.getUidSource()) || 
				item.getSource() == 0)
			_loaderType = 2;
		else
			_loaderType = 1;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// With no item to edit, the dialog is not shown and dismisses itself.
		if (photoItem == null) {
			setShowsDialog(false);
			this.dismiss();
			return null;
		}
		
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

		_dialogView = getActivity().getLayoutInflater().inflate(
				R.layout.edit_dialog, null);

		builder.setView(_dialogView);

		_imageEditor = _dialogView
				.findViewById(R.id.mainImage);

		_imageEditor.setAspectRatio(_aspectRatio);
		
		_textViewCount = _dialogView.findViewById(R.id.photoCount);
		
		_textViewCount.setText(String.valueOf(_copyCount));
		
		_textViewCount.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// The picker opens only once a photo is displayed and starts from the count
					// currently shown in the label.
					if(_imageEditor.getDrawable() == null) return;
					new PickerDialog(
							Integer.parseInt(Helper.getTextValue(_textViewCount)))
						.show(getChildFragmentManager(), "PickerDialog");
				}
		});
		
		ImageLinearLayout layout = _dialogView.findViewById(R.id.frameLayout);
		layout.setOnLayoutChangeListener(new ImageLinearLayout.OnLayoutChangeListener() {
			@Override
			public void onLayoutChange(int width, int height)
			{
				// Layout can report sizes several times; only the first report before a bitmap
				// exists triggers a load.
				if(_editBitmap != null) {
					_imageEditor.setImageBitmap(_editBitmap);
				} else {
					loadPhoto(width, height);
				}
			}
		});
		
		_dialogView.findViewById(R.id.cropTool).setOnClickListener(
				onCropToolClick);
		_dialogView.findViewById(R.id.rotateTool).setOnClickListener(
				onRotateToolClick);
		_dialogView.findViewById(R.id.textTool).setOnClickListener(
				onTextToolClick);
		_dialogView.findViewById(R.id.cancelTool).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) 
					{
						dismiss();
					}
				});

		_dialogView.findViewById(R.id.saveTool).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) 
					{
						// The cast requires this dialog to be shown from an EditPhotoFragment's
						// child manager; the same cast appears in every callback.
						final EditPhotoFragment parent = 
								(EditPhotoFragment)getParentFragment();
						
						// A count of "0" removes the photo from the product instead of saving
						// edits.
						if(Helper.getTextValue(_textViewCount).equals("0"))
						{
							parent.RemoveEditedImage(_position);
						}
						else
						{
							Drawable drawable = _imageEditor.getDrawable();
							if(drawable != null)
							{
								final String alertDimensions = getDimensionsAlert(drawable);
								final String alertResolution = getResolutionAlert(drawable);
								// With both checks empty, the photo is saved with _copyCount and
								// the dialog closes. Otherwise the non-empty messages are joined,
								// each followed by a space, ending with the proceed question, and
								// the user confirms through showAlert.
								if(StringUtils.IsNullOrEmpty(alertDimensions) && 
									StringUtils.IsNullOrEmpty(alertResolution))
								{
									parent.SaveEditedImage(((BitmapDrawable) drawable)
											.getBitmap(), _position, _operations, _copyCount);
									dismiss();
								}
								else
								{
									final StringBuilder stringBuilder = new StringBuilder();
									
									if(!StringUtils.IsNullOrEmpty(alertDimensions)) 
										stringBuilder.append(alertDimensions).append(" ");
									
									if(!StringUtils.IsNullOrEmpty(alertResolution)) 
										stringBuilder.append(alertResolution).append(" ");
									
									stringBuilder.append(getResources().getString(R.string.proceed_question));	
									showAlert(stringBuilder.toString());
								}
							}
							else
							{
								// No drawable means the photo never loaded, so there is nothing to
								// save.
								dismiss();
							}
						}
					}
				});

		_dialogView.findViewById(R.id.resetTool).setOnClickListener(
				onResetToolClick);
		_dialogView.findViewById(R.id.acceptTool).setOnClickListener(
				onAcceptClick);
		_dialogView.findViewById(R.id.rotateCropTool).setOnClickListener(
				onRotateCropClick);

		EditText textOverlay = _dialogView
				.findViewById(R.id.txtOverText);

		Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Lobster-Regular.ttf");
		textOverlay.setTypeface(typeface);

		// The image view gets the EditText so text mode can use it while the watcher below mirrors
		// every keystroke.
		_imageEditor.setTextHandler(textOverlay);

		textOverlay.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				_imageEditor.setText(s);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {}

			@Override
			public void afterTextChanged(Editable s) {}
		});	
		

	
		EditPhotoFragment parent = (EditPhotoFragment) getParentFragment();
		int productNameId = parent.getProductNameId();
		int productSizeId = parent.getProductSizeId();
		ProductDataProvider dataProvider = new ProductDataProvider(
				SharedPreferencesProvider.loadSelectedCountry(getActivity()));
		String selectedProductId = dataProvider.getVariantId(productNameId, productSizeId);
		
		// Tool visibility depends only on variant id substrings. Crop is hidden for books,
		// pillows, wedding items and mosaics. The counter is hidden for the disableCounting list
		// plus badges, strips, socks, and two-photo balls and pendants.
		boolean disableCounting = false,
				cropDisabled = selectedProductId.contains("photo-book-AZ") ||
					selectedProductId.contains("photo-pillow")
					|| selectedProductId.contains("ny-products-AZ-wedding") 
					|| selectedProductId.contains("photo-mosaic");
		
		boolean ballWithTwoPhotosSelected = selectedProductId.contains("with-2-photo")
				&& selectedProductId.contains("ny-products") && selectedProductId.contains("ball");
		
		boolean pendantWithTwoPhotosSelected = selectedProductId.contains("with-2-photo")
				&& selectedProductId.contains("ny-products") && selectedProductId.contains("pendant");
		
		boolean socksSelected = selectedProductId.contains("ny-products-AZ-socks");
		
		boolean badgeSelected = selectedProductId.contains("ny-products-AZ-badge");
		
		boolean photoStripSelected = selectedProductId.contains("photo-strip-AZ");
						
		disableCounting = (selectedProductId.contains("photo-book-AZ") ||					
						selectedProductId.contains("ny-products-AZ-wedding")  ||
						selectedProductId.contains("ny-products-AZ-graduation") ||
						selectedProductId.contains("photo-collage-AZ-on-canvas") ||
						selectedProductId.contains("calendar-AZ") ||
						selectedProductId.contains("photo-pillow") ||
						selectedProductId.contains("photo-strip-AZ") ||
						selectedProductId.contains("photo-mosaic") ||
						selectedProductId.contains("notebook-AZ"));
		
		if(disableCounting) {
			_dialogView.findViewById(R.id.photoCount).setVisibility(View.GONE);
		}
		
		if(cropDisabled)
			_dialogView.findViewById(R.id.cropTool).setVisibility(View.GONE);
		
		if(badgeSelected)
		{
			_dialogView.findViewById(R.id.photoCount).setVisibility(View.GONE);
		}
		if(photoStripSelected || ballWithTwoPhotosSelected || socksSelected || pendantWithTwoPhotosSelected)
		{
			_dialogView.findViewById(R.id.photoCount).setVisibility(View.GONE);
		}


	
		
		Dialog dialog = builder.create();
		// The no-title feature is requested before the dialog is shown, while the window can still
		// accept it.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		
		return dialog;
	}

	private void startAutoCropping()
	{
		View cropToolView = _dialogView.findViewById(R.id.cropTool);
		// Auto-cropping is skipped for products whose crop tool was hidden above, even when
		// requested.
		if(shouldStartCroppingAutomatically &&
				cropToolView.getVisibility() == View.VISIBLE &&
				cropToolView.isEnabled() && cropToolView.hasOnClickListeners())
		{
			cropToolView.performClick();
		}
	}
	
	private String getResolutionAlert(Drawable drawable) 
	{
		EditPhotoFragment parent = (EditPhotoFragment) getParentFragment();
		int productNameId = parent.getProductNameId();
		int productSizeId = parent.getProductSizeId();
		ProductDataProvider productDataProvider = new ProductDataProvider(
				SharedPreferencesProvider.loadSelectedCountry(getActivity()));
		int[] resolution = productDataProvider.getMinResolution(productNameId, productSizeId);
		// Order is height then width, scaled back to source size; the same order feeds
		// isResolutionValid and the alert string.
		int[] imageResolution = new int[] {
				(int) Math.round(drawable.getIntrinsicHeight() * _scale), (int) Math.round(drawable.getIntrinsicWidth() * _scale)
		};
		
		return (isResolutionValid(resolution, imageResolution)) ? "" : getResources().getString(R.string.resolution_alert,
				imageResolution[0], imageResolution[1], resolution[0], resolution[1]);
	}

	private boolean isResolutionValid(int[] resolution, int[] imageResolution) {
		// Either orientation passes. For example, minimum {1200, 1800} and image {1800, 1200} fail
		// the first test but pass the swapped one.
		return (imageResolution[0] >= resolution[0] &&
				imageResolution[1] >= resolution[1]) ||
				(imageResolution[1] >= resolution[0] &&
						imageResolution[0] >= resolution[1]);
	}

	private String getDimensionsAlert(Drawable drawable) 
	{
		EditPhotoFragment parent = (EditPhotoFragment)getParentFragment();
		int productNameId = parent.getProductNameId();
		int productSizeId = parent.getProductSizeId();
		ProductDataProvider dataProvider = new ProductDataProvider(
				SharedPreferencesProvider.loadSelectedCountry(getActivity()));
		String selectedProductId = dataProvider.getVariantId(productNameId, productSizeId);

		boolean disabledSizeProduct = selectedProductId.contains("photo-book-AZ") ||
					selectedProductId.contains("calendar-AZ") ||
					selectedProductId.contains("photo-pillow") || 
					selectedProductId.contains("ny-products-AZ-wedding") ||
					selectedProductId.contains("photo-mosaic");
		
		// These products skip the aspect check entirely.
		if(disabledSizeProduct)
			return "";
		

		int height = drawable.getIntrinsicHeight();
		int width = drawable.getIntrinsicWidth();
		
		// Both ratios are rounded to two decimals and compared with the target, and the alert
		// appears only if neither orientation is within 0.01. For example, 3000x2000 at target 1.5
		// gives w/h 1.5 and diff 0, so no alert; 2000x2000 gives diffs of 0.5 and an alert.
		double heightToWidthRatio = Math.round(((double)height/width) * 100.0d)/100.0d;
		double widthToHeightRatio = Math.round(((double)width/height) * 100.0d)/100.0d;
		double givenRatio = Math.round(_aspectRatio * 100.0d)/100.0d;
		double diffHeight = Math.round(Math.abs(heightToWidthRatio-givenRatio) * 100.0d)/100.0d;
		double diffWidth = Math.round(Math.abs(widthToHeightRatio - givenRatio) * 100.0d)/100.0d;

		if(diffHeight > 0.01 && diffWidth > 0.01)
			return String.format(getResources().getString(R.string.dimensions_alert),
					parent.getProductName());
		
		return "";
	}
	
	public void saveCopyCount(int count)
	{
		// Keeps field and label equal, since the direct save reads the field while the alert's OK
		// path parses the label.
		_copyCount = count;
		_textViewCount.setText(String.valueOf(_copyCount));
	}
	
	private void showAlert(String alert) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setMessage(alert)
				.setPositiveButton(getResources().getString(R.string.ok), onOKClickListener())
				.setNegativeButton(getResources().getString(R.string.cancel), null);
		
		AlertDialog dialog = builder.show();
		
		TextView messageFont = dialog.findViewById(android.R.id.message);
	    // Centres the message text of the shown alert.
	    messageFont.setGravity(Gravity.CENTER);
		
	}

	private DialogInterface.OnClickListener onOKClickListener() 
	{
		return new DialogInterface.OnClickListener() 
		{
			@Override
			public void onClick(DialogInterface dialog, int which) 
			{
				EditPhotoFragment parent = (EditPhotoFragment)getParentFragment();
				Drawable drawable = _imageEditor.getDrawable();
				// Confirmation saves with the count parsed from the label; the cancel button only
				// closes the alert.
				if(drawable != null)
				{
					parent.SaveEditedImage(((BitmapDrawable) drawable)
							.getBitmap(), _position, _operations, 
								Integer.parseInt(Helper.getTextValue(_textViewCount)));
					dismiss();
				}
			}
		};
	}
	
	
	@Override
	public void onDismiss(DialogInterface dialog) 
	{
		// Every dismissal, whether save, cancel or remove, lets the parent show its tap-to-edit
		// tip again.
		super.onDismiss(dialog);
		((EditPhotoFragment)getParentFragment()).showTapToEditTip();
	}

	private void loadPhoto(final int width, final int height) {
		final Bundle args = new Bundle();
		args.putString("url", _url);
		args.putInt("width", width);
		args.putInt("height", height);

		// This no-argument Handler binds to the thread calling loadPhoto, so loading and view
		// updates happen there after the background thread signals.
		final Handler handler = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				LoaderProcessor<Bitmap> loaderProcessor = 
						new LoaderProcessor<Bitmap>(getActivity(), _loaderType);
				loaderProcessor.Process(args, new RunnableWithArg<Bitmap>() {

					@Override
					public void run() {
						// The bitmap is taken from the callback, and the callback's reference is
						// dropped once it is held here.
						_editBitmap = _entity;

						if (_editBitmap != null) {
							_entity = null;
						}

						if (_editBitmap != null) {
							
							_scale = (double) _baseWidth / _editBitmap.getWidth();
						    // A failed width read leaves _baseWidth 0, giving a scale of 0, which
						    // is forced to 1 so sizes are used as loaded.
						    _scale = _scale == 0 ? 1 : _scale;
							
							_imageEditor.setImageBitmap(_editBitmap);
							
							_imageEditor.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY), 
								MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY));
							startAutoCropping();
							// Cleared after the first successful load, so later loads never
							// re-trigger auto-cropping.
							shouldStartCroppingAutomatically = false;
						}
						// The spinner hides either way; the error text shows only when no bitmap
						// arrived.
						_dialogView.findViewById(R.id.progressBar).setVisibility(
								View.INVISIBLE);
						_dialogView.findViewById(R.id.textViewError)
								.setVisibility(
										_editBitmap != null ? View.INVISIBLE
												: View.VISIBLE);
					}

				});
			}

		};

		new Thread() {

			@Override
			public void run() {
				super.run();

				try {
					_baseWidth = BitmapManager.getBitmapResolution(_url, _loaderType)[1];
				} catch (IOException e) {
					// The message is still sent after a failure, so the photo loads anyway with
					// scale falling back to 1.
					e.printStackTrace();
				}

				handler.sendEmptyMessage(0);
			}

		}.start();

	}

	@Override
	public void onCancel(DialogInterface dialog) {
		super.onCancel(dialog);

		if (_editBitmap != null) {
			_editBitmap = null;
		}

		// A cancelled dialog drops its bitmap and clears the image view.
		_imageEditor.setImageDrawable(null);
	}

	View.OnClickListener onCropToolClick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			if (_imageEditor.getDrawable() != null) {
				_dialogView.findViewById(R.id.actionToolbar).setVisibility(
						View.GONE);
				_dialogView.findViewById(R.id.confirmToolbar).setVisibility(
						View.VISIBLE);
				_dialogView.findViewById(R.id.rotateCropTool).setVisibility(
						View.VISIBLE);
				// Crop mode shows the orientation toggle; text mode hides it.
				_editorState = EditorState.Crop;
				_imageEditor.setEditorMode(_editorState, -1);
			}
		}
	};

	private View.OnClickListener onRotateToolClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (_imageEditor.getDrawable() != null) {
				_imageEditor.Rotate();
				// Rotation applies at once without the confirm toolbar and is recorded with code
				// 2; crop and text use 0 and 1 below.
				_operations.add(new EditorOperation(2));
			}
		}
	};

	View.OnClickListener onTextToolClick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			if (_imageEditor.getDrawable() != null) {
				_dialogView.findViewById(R.id.actionToolbar).setVisibility(
						View.GONE);
				_dialogView.findViewById(R.id.confirmToolbar).setVisibility(
						View.VISIBLE);
				_dialogView.findViewById(R.id.rotateCropTool).setVisibility(
						View.GONE);
				_editorState = EditorState.Text;
				_imageEditor.setEditorMode(_editorState, -1);
			}
		}
	};

	private View.OnClickListener onResetToolClick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			internalResetEditorMode();
		}
	};

	private View.OnClickListener onRotateCropClick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			_imageEditor.changeCropOrientation();
		}
	};

	private View.OnClickListener onAcceptClick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// Accept dispatches on the mode set by the crop or text tool.
			if (_editorState == EditorState.Crop) {
				onAcceptCrop.onClick(v);
			} else if (_editorState == EditorState.Text) {
				onAcceptText.onClick(v);
			}
		}
	};

	View.OnClickListener onAcceptCrop = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// The width, height, scale and frame recorded in the operation are read after SaveCrop
			// returns.
			_imageEditor.SaveCrop(getActivity());
			Log.d("Editing",
					"Add Crop operation w " + _imageEditor.getIntrinsicWidth()
							+ " h " + _imageEditor.getIntrinsicHeight()
							+ " scale " + _imageEditor.getScale() + " frame "
							+ _imageEditor.getFrame().toShortString());

			EditorOperation operation = new EditorOperation(
					0, _imageEditor.getIntrinsicWidth(),
					_imageEditor.getIntrinsicHeight(), _imageEditor.getScale(),
					_imageEditor.getFrame());
			_operations.add(operation);

			internalResetEditorMode();
		}
	};

	View.OnClickListener onAcceptText = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			_imageEditor.SaveText();
			// Text operations record the same geometry plus the overlay text and its size.
			EditorOperation operation = new EditorOperation(
					1, _imageEditor.getIntrinsicWidth(),
					_imageEditor.getIntrinsicHeight(), _imageEditor.getScale(),
					_imageEditor.getFrame(), _imageEditor.getText(),
					_imageEditor.getTextSize());

			_operations.add(operation);

			internalResetEditorMode();
		}
	};

	/**
	 * Shared by reset and both accepts: restores the action toolbar, returns to None and resets
	 * the image view.
	 */
	private void internalResetEditorMode() {
		_dialogView.findViewById(R.id.actionToolbar).setVisibility(
				View.VISIBLE);
		_dialogView.findViewById(R.id.confirmToolbar).setVisibility(View.GONE);

		_editorState = EditorState.None;
		_imageEditor.setEditorMode(_editorState, -1);
		_imageEditor.reset();
	}
}
