/*
 * Shows a bitmap and lets the user either crop it or stamp text onto it. In crop mode, the user
 * pans and pinch-zooms the image under a fixed frame. In text mode, the user drags and
 * pinch-resizes an overlaid EditText. setEditorMode picks the state and either computes the crop
 * frame or places the text field. onTouch is registered for both this view and the EditText and
 * routes each gesture by the current state. mViewMatrix is the shared image transform; it is
 * re-fitted whenever the bitmap or view size changes. SaveCrop, SaveText and reset read that
 * matrix. SaveCrop and SaveText replace the bitmap and record the scale, frame and intrinsic size
 * that the getters return. setTextHandler must run before setEditorMode or any touch in Text mode,
 * because those paths use _txtOverText.
 */
package com.midavel.FotoPostApp.edit;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.midavel.FotoPostApp.BitmapManager;
import com.midavel.FotoPostApp.Helper;
import com.midavel.FotoPostApp.R;

public class EditableImageView extends ImageView implements View.OnTouchListener {
	private EditorState _editorState = EditorState.None;
	private double _aspectRatio;
	private Rect _cropFrame = new Rect();
	/**
	 * 0 sizes the crop frame from the drawable's width and 1 from its height; setEditorMode
	 * resolves a passed -1 from the drawable's shape.
	 */
	private int _cropOrientation;
	/**
	 * Snapshot of the image's on-screen bounds taken in setEditorMode; text dragging and resizing
	 * are kept inside it.
	 */
	private Rect _drawableRect = new Rect();
	private String _savedText;
	private String _currentText = "";
	private boolean _showKeyboard;
	private EditText _txtOverText;
	/**
	 * The scale type is switched to MATRIX on the first crop touch only, so that setImageMatrix
	 * takes effect from then on.
	 */
	private boolean mWasScaleTypeSet;
	// Private variables for zoom and scrolling
	private Matrix mViewMatrix = new Matrix();
	private Matrix mCurSavedMatrix = new Matrix();
	private PointF start = new PointF();
	private PointF mCurMidPoint = new PointF();
	private float mOldDist = 1f;
	/**
	 * Scratch array shared by every matrix helper below; each call overwrites it.
	 */
	private float[] mTmpValues = new float[9];
	/**
	 * The fit-to-view matrix; it is the zoom-out limit on finger lift and the target of reset.
	 */
	private Matrix mMinScaleMatrix;
	private int mIntrinsicWidth;
	private int mIntrinsicHeight;
	private float mMaxScale;
	private float mMinScale;
	/**
	 * 0 is idle, 1 is a one-finger drag, 2 is a two-finger pinch.
	 */
	private int mode = 0;// NONE
	private float mSavedScale;
	private float mSavedTextSize;
	private Rect mSavedCropFrame;
	private float mTextSize;

	public EditableImageView(Context context) {
		super(context);
		initialize();
	}

	public EditableImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initialize();
	}

	public EditableImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initialize();
	}

	private void initialize() {
		setOnTouchListener(this);
	}

	@Override
	public void setImageBitmap(Bitmap bm) {
		super.setImageBitmap(bm);

		initialImageMatrix();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);

		initialImageMatrix();
	}

	/**
	 * Builds a centered fit of the drawable into the view. For example, a 2000x1000 image in a
	 * 1000x1000 view gets scale 0.5 and y offset 250. A fit below 1 allows zooming to absolute
	 * scale 10, which is 20 times the fit in this example; otherwise the limit is 10 times the
	 * fit. With no drawable, the current image matrix is kept as is.
	 */
	private void initialImageMatrix() {
		mViewMatrix = new Matrix(this.getImageMatrix());
		// initial image scale
		Drawable d = getDrawable();

		if (d != null) {
			RectF src = new RectF(0, 0, d.getIntrinsicWidth(),
					d.getIntrinsicHeight());
			RectF dst = new RectF(0, 0, this.getWidth(), this.getHeight());

			mViewMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
			this.setImageMatrix(mViewMatrix);
		}

		mMinScaleMatrix = new Matrix(mViewMatrix);
		float matrixScale = getMatrixScale(mViewMatrix);
		if (matrixScale < 1) {
			mMaxScale = 10;
		} else {
			mMaxScale = matrixScale * 10;
		}
		mMinScale = getMatrixScale(mMinScaleMatrix);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (_editorState == EditorState.Crop) {
			drawCropFrame(canvas);
		}
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {

		if (_editorState == EditorState.Crop) {
			ImageView imgView = (ImageView) view;

			if (!mWasScaleTypeSet) {
				imgView.setScaleType(ScaleType.MATRIX);
				mWasScaleTypeSet = true;
			}

			float scale;
			switch (event.getAction() & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_DOWN: // first finger down only
				// The matrix at touch-down is kept so each move applies the total offset from the
				// down point, rather than adding offsets on top of one another.
				mCurSavedMatrix.set(mViewMatrix);
				start.set(event.getX(), event.getY());
				mode = 1; // drag
				break;
			case MotionEvent.ACTION_UP: // first finger lifted
			case MotionEvent.ACTION_POINTER_UP: // second finger lifted
				mode = 0;
				float currentScale = getMatrixScale(mViewMatrix);
				// Zoom limits are enforced only when a finger lifts, so the image can overshoot
				// during the gesture and snaps back afterwards.
				if (currentScale > mMaxScale) {
					downscaleMatrix(currentScale, mViewMatrix);
				} else if (currentScale < mMinScale) {
					mViewMatrix = new Matrix(mMinScaleMatrix);
				}
				currentScale = getMatrixScale(mViewMatrix);

				float mcx = getMatrixX(mViewMatrix);
				float mcy = getMatrixY(mViewMatrix);

				// check if left / up
				if (mcx > _cropFrame.left) {
					changeMatrixX(mViewMatrix, _cropFrame.left);
				}
				if (mcy > _cropFrame.top) {
					changeMatrixY(mViewMatrix, _cropFrame.top);
				}

				Drawable drawable = imgView.getDrawable();
				if (drawable != null) {
					int imgHeight = drawable.getIntrinsicHeight();
					int imgWidth = drawable.getIntrinsicWidth();

					float imgHeightScaled = imgHeight * currentScale;
					float imgWidthScaled = imgWidth * currentScale;

					// check if down
					if (mcy + imgHeightScaled < _cropFrame.bottom) {
						changeMatrixY(mViewMatrix, _cropFrame.bottom
								- imgHeightScaled);
					}
					// check if right
					if (mcx + imgWidthScaled < _cropFrame.right) {
						changeMatrixX(mViewMatrix, _cropFrame.right
								- imgWidthScaled);
					}
				}
				break;
			case MotionEvent.ACTION_POINTER_DOWN:
				mOldDist = spacing(event);
				// Pinches that start with the fingers 5px or less apart are ignored, because
				// dividing by such a small distance would give extreme scale jumps.
				if (mOldDist > 5f) {
					mCurSavedMatrix.set(mViewMatrix);
					midPoint(mCurMidPoint, event);
					mode = 2;
				}
				break;
			case MotionEvent.ACTION_MOVE:
				if (mode == 1) { // dragging
					mViewMatrix.set(mCurSavedMatrix);
					mViewMatrix.postTranslate(event.getX() - start.x,
							event.getY() - start.y);
				} else if (mode == 2) { // zoom
					float newDist = spacing(event);
					if (newDist > 1f) {
						mViewMatrix.set(mCurSavedMatrix);
						// The ratio is measured against the finger distance at pointer-down and
						// applied to the saved matrix, so scale does not compound across move
						// events.
						scale = newDist / mOldDist;

						mViewMatrix.postScale(scale, scale, mCurMidPoint.x,
								mCurMidPoint.y);
					}
				}
				break;
			}
			imgView.setImageMatrix(mViewMatrix);

		} else if (_editorState == EditorState.Text) {

			// This assumes the EditText sits in a RelativeLayout, since it is moved by changing
			// its margins.
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) _txtOverText
					.getLayoutParams();
			float newDist;

			switch (event.getAction() & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_DOWN: // first finger down only
				start.set(event.getX(), event.getY());
				mode = 1; // drag

				Context context = getContext();

				// A touch that starts on the image hides the keyboard. _showKeyboard is set on
				// every down, so a plain tap on the EditText can open the keyboard when the finger
				// lifts.
				if (context != null && !(view instanceof EditText)) {
					InputMethodManager imm = (InputMethodManager) context
							.getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(_txtOverText.getWindowToken(),
							0);
					_txtOverText.clearFocus();
				}

				_showKeyboard = true;
				break;
			case MotionEvent.ACTION_UP: // first finger lifted

				Context upContext = getContext();

				if (upContext != null) {
					// The keyboard opens only when the finger lifts on the EditText and no drag or
					// pinch has cleared _showKeyboard in between.
					if (view instanceof EditText && _showKeyboard) {
						_txtOverText.requestFocus();
						InputMethodManager inputMethodManager = (InputMethodManager) upContext
								.getSystemService(Context.INPUT_METHOD_SERVICE);
						inputMethodManager.showSoftInput(_txtOverText, InputMethodManager.SHOW_IMPLICIT);
					}
				}

				break;
			case MotionEvent.ACTION_POINTER_UP: // second finger lifted
				mode = 0;

				if (layoutParams != null) {
					int pos = layoutParams.leftMargin;

					// If the resized field now sticks out past the image horizontally or
					// vertically, the text goes back to the size it had at pinch start.
					if (pos < _drawableRect.left
							|| pos + _txtOverText.getWidth() > _drawableRect.right) {
						// revert back to original
						_txtOverText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
								mTextSize);
					} else {
						pos = layoutParams.topMargin;
						if (pos < _drawableRect.top
								|| pos + _txtOverText.getHeight() > _drawableRect.bottom) {
							_txtOverText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
									mTextSize);
						}
					}
				}
				break;
			case MotionEvent.ACTION_POINTER_DOWN:
				mOldDist = spacing(event);
				if (mOldDist > 10f) {
					midPoint(mCurMidPoint, event);
					mTextSize = _txtOverText.getTextSize();
					mode = 2;
				}
				break;
			case MotionEvent.ACTION_MOVE:
				if (mode == 1) { // dragging
					float deltaX = event.getX() - start.x;
					float deltaY = event.getY() - start.y;
					// Moves of 10px or less on both axes are ignored, so a tap is not treated as a
					// drag.
					if (Math.abs(deltaX) > 10 || Math.abs(deltaY) > 10) {
						if (layoutParams != null) {
							// dont go off the image
							if (deltaX + layoutParams.leftMargin < _drawableRect.left
									|| deltaX + layoutParams.leftMargin
											+ _txtOverText.getWidth() > _drawableRect.right) {
								deltaX = 0;
							}
							if (deltaY + layoutParams.topMargin < _drawableRect.top
									|| deltaY + layoutParams.topMargin
											+ _txtOverText.getHeight() > _drawableRect.bottom) {
								deltaY = 0;
							}
							layoutParams.leftMargin = (int) (layoutParams.leftMargin + deltaX);
							layoutParams.topMargin = (int) (layoutParams.topMargin + deltaY);
							_txtOverText.setLayoutParams(layoutParams);
						}

						// For touches on the image, start moves to the current point, so each move
						// adds only the step since the last event. For touches on the EditText,
						// start stays at the down point; MotionEvent coordinates there are
						// relative to the moving EditText itself.
						if (!(view instanceof EditText)) {
							start.set(event.getX(), event.getY());
						}
						_showKeyboard = false;
					}
				} else if (mode == 2) { // zoom
					newDist = spacing(event);
					if (newDist > 10f) {
						// New size is the size at pinch start times the distance ratio. For
						// example, 40px text, fingers 100px apart at start and now 150px apart
						// gives 60px.
						float textSizeScaled = newDist / mOldDist;
						_txtOverText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
								textSizeScaled * mTextSize);
						_showKeyboard = false;
					}
				}
				break;
			}
			invalidate();
		}
		return true;
	}

	/**
	 * Computes on-screen image bounds from the translation and MSCALE_X alone, so it assumes
	 * uniform scale and no rotation. For example, a 2000x1000 image at scale 0.5 with offset
	 * (0,250) gives (0,250,1000,750). With no drawable the rect is empty.
	 */
	private Rect getDrawableRect(Matrix matrix) {
		Drawable drawable = getDrawable();
		Rect rect = new Rect();

		if (drawable != null) {
			int imgHeight = drawable.getIntrinsicHeight();
			int imgWidth = drawable.getIntrinsicWidth();

			float x = getMatrixX(matrix);
			float y = getMatrixY(matrix);
			float currentScale = getMatrixScale(matrix);
			float x1 = x + imgWidth * currentScale;
			float y1 = y + imgHeight * currentScale;
			RectF rectf = new RectF(x, y, x1, y1);
			rectf.round(rect);
		}
		return rect;
	}

	private Rect getDrawableRect() {
		return getDrawableRect(mViewMatrix);
	}

	private Rect getMinDrawableRect() {
		return getDrawableRect(mMinScaleMatrix);
	}

	/**
	 * Fits the largest rectangle with the stored aspect ratio inside the fitted image, then
	 * centers it in the view. For example, with a 1000x500 fit, ratio 0.75 and orientation 0, the
	 * height would be 750, which exceeds 500. So the height stays 500 and the width becomes
	 * (int)(500/0.75)=666.
	 */
	private Rect getCropRectAbsolute(int orientation) {
		Rect cropRect = new Rect();

		Rect drawableRect = getMinDrawableRect();

		int width;
		int height;

		if (orientation == 0) {
			width = drawableRect.width();
			height = drawableRect.height();
			int adjHeight = (int) (width * _aspectRatio);
			if (adjHeight <= height) {
				height = adjHeight;
			} else {
				width = (int) (height / _aspectRatio);
			}
		} else {
			width = drawableRect.width();
			height = drawableRect.height();
			int adjWidth = (int) (height * _aspectRatio);
			if (adjWidth <= width) {
				width = adjWidth;
			} else {
				height = (int) (width / _aspectRatio);
			}
		}

		int x = (getWidth() - width) / 2;
		int y = (getHeight() - height) / 2;

		RectF rect = new RectF(x, y, x + width, y + height);

		rect.round(cropRect);

		return cropRect;
	}

	/**
	 * Turns the frame into an offset from the current image's top-left corner. The result is still
	 * in screen pixels, not bitmap pixels.
	 */
	private Rect getCropRectRelative(Rect cropRectAbsolute) {
		Rect rect = new Rect();

		Rect drawableRect = getDrawableRect();

		if (getDrawable() != null) {
			RectF rectF = new RectF(cropRectAbsolute.left - drawableRect.left,
					cropRectAbsolute.top - drawableRect.top,
					cropRectAbsolute.right - drawableRect.left,
					cropRectAbsolute.bottom - drawableRect.top);
			rectF.round(rect);
		} else {
			RectF rectF = new RectF(cropRectAbsolute.left - drawableRect.left,
					cropRectAbsolute.top - drawableRect.top,
					cropRectAbsolute.right - drawableRect.left,
					cropRectAbsolute.bottom - drawableRect.top);
			rectF.round(rect);
		}

		return rect;
	}

	private Rect getTextRectRelative(Rect textRectAbsolute) {
		Rect textRect = new Rect();
		Rect drawableRect = getDrawableRect();
		RectF rectF = new RectF(textRectAbsolute.left - drawableRect.left,
				textRectAbsolute.top - drawableRect.top,
				textRectAbsolute.right - drawableRect.left,
				textRectAbsolute.bottom - drawableRect.top);
		rectF.round(textRect);

		return textRect;
	}

	/**
	 * Returns -1 with no drawable, 0 for a wider-than-tall image, and 1 otherwise, including
	 * square images.
	 */
	private int getCropOrientation() {
		int orientation = -1;

		Drawable drawable = getDrawable();

		if (drawable != null) {

			if (drawable.getIntrinsicWidth() > drawable.getIntrinsicHeight()) {
				orientation = 0;
			} else {
				orientation = 1;
			}
		}

		return orientation;
	}

	/**
	 * _drawableRect is sampled here, so text bounds follow the image position at the time the mode
	 * was entered. Text mode puts the field's left edge at the image's horizontal middle and its
	 * top at the image top, then focuses it.
	 */
	public void setEditorMode(EditorState mode, int cropOrientation) {
		_editorState = mode;

		_cropOrientation = cropOrientation == -1 ? getCropOrientation()
				: cropOrientation;
		_drawableRect = getDrawableRect();

		if (mode == EditorState.None) {
			_txtOverText.setText("");
		} else if (mode == EditorState.Crop) {
			_cropFrame = getCropRectAbsolute(_cropOrientation);
		} else if (mode == EditorState.Text) {
			if (getContext() != null) {
				RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) _txtOverText
						.getLayoutParams();

				if (layoutParams != null) {
					layoutParams.leftMargin = _drawableRect.left
							+ _drawableRect.width() / 2;
					layoutParams.topMargin = _drawableRect.top;
					_txtOverText.setLayoutParams(layoutParams);
					_txtOverText.setVisibility(View.VISIBLE);
					_txtOverText.requestFocus();
					InputMethodManager imm = (InputMethodManager) getContext()
							.getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.showSoftInput(_txtOverText, InputMethodManager.SHOW_IMPLICIT);
				}
			}
		}

		invalidate();
	}

	/**
	 * The view rectangle and the frame are filled as one EVEN_ODD path, which shades only outside
	 * the frame. Rule-of-thirds lines follow, using integer division; for example, a 667px-wide
	 * frame gets columns every 222px.
	 */
	private void drawCropFrame(Canvas canvas) {
		Resources resources = getResources();
		if (resources != null) {
			Paint paint = new Paint();
			paint.setColor(resources.getColor(R.color.GreyTransparent));
			paint.setAntiAlias(true);
			paint.setStyle(Paint.Style.FILL_AND_STROKE);

			Path path = new Path();
			path.moveTo(0, 0);
			path.lineTo(getWidth(), 0);
			path.lineTo(getWidth(), getHeight());
			path.lineTo(0, getHeight());
			path.close();

			path.moveTo(_cropFrame.left, _cropFrame.top);
			path.lineTo(_cropFrame.right, _cropFrame.top);
			path.lineTo(_cropFrame.right, _cropFrame.bottom);
			path.lineTo(_cropFrame.left, _cropFrame.bottom);
			path.close();

			path.setFillType(Path.FillType.EVEN_ODD);

			canvas.drawPath(path, paint);

			int col3rd = _cropFrame.width() / 3;
			int row3rd = _cropFrame.height() / 3;

			canvas.drawLine(_cropFrame.left + col3rd, _cropFrame.top,
					_cropFrame.left + col3rd, _cropFrame.bottom, paint);
			canvas.drawLine(_cropFrame.left + col3rd * 2, _cropFrame.top,
					_cropFrame.left + col3rd * 2, _cropFrame.bottom, paint);
			canvas.drawLine(_cropFrame.left, _cropFrame.top + row3rd,
					_cropFrame.right, _cropFrame.top + row3rd, paint);
			canvas.drawLine(_cropFrame.left, _cropFrame.top + row3rd * 2,
					_cropFrame.right, _cropFrame.top + row3rd * 2, paint);
		}
	}

	private void drawText(Canvas canvas, String text, float scale,
			float deltaScale, Rect textRect, float textSize) {
		Paint paint = BitmapManager.getSolidPaint(getContext());
		BitmapManager.drawText(paint, textRect, canvas, text, scale,
				deltaScale, textSize);
	}

	/**
	 * mSavedCropFrame holds the same Rect object that round() later overwrites, so getFrame
	 * reports the view-centered rectangle, not the frame offset. The image scale is passed to
	 * cropBitmap for both axes, and setImageBitmap then re-fits the cropped result.
	 */
	public void SaveCrop(Context context) {
		Drawable drawable = getDrawable();
		if (drawable != null) {
			Bitmap src = ((BitmapDrawable) drawable).getBitmap();

			Rect bitmapCrop = getCropRectRelative(_cropFrame);
			float currentScale = getMatrixScale(mViewMatrix);

			// set ivar for access by other classes
			mIntrinsicWidth = drawable.getIntrinsicWidth();
			mIntrinsicHeight = drawable.getIntrinsicHeight();
			mSavedCropFrame = bitmapCrop;
			mSavedScale = currentScale;

			float currentX = getMatrixX(mViewMatrix);
			float currentY = getMatrixY(mViewMatrix);

			// The origin is derived from the view center minus the image offset minus half the
			// crop size, using integer halves. This lands where the centered frame sits relative
			// to the image.
			float newX = getWidth() / 2 - currentX - bitmapCrop.width() / 2;
			float newY = getHeight() / 2 - currentY - bitmapCrop.height()
					/ 2;
			RectF rectf = new RectF(newX, newY, newX + bitmapCrop.width(),
					newY + bitmapCrop.height());

			rectf.round(bitmapCrop);

			Bitmap bitmap = BitmapManager.cropBitmap(src, bitmapCrop,
					currentScale, currentScale);

			setImageBitmap(bitmap);
		}
	}

	/**
	 * The rotated bitmap goes through setImageBitmap, so the view matrix is reset to a fresh fit.
	 */
	public void Rotate() {
		Drawable drawable = getDrawable();
		if (drawable != null) {
			Bitmap src = ((BitmapDrawable) drawable).getBitmap();

			Bitmap bitmap = BitmapManager.rotateBitmap(src, 1);
			setImageBitmap(bitmap);
		}
	}

	/**
	 * Maps the EditText's margin box to image-relative screen coordinates and draws the pending
	 * text onto the bitmap. An immutable bitmap is first copied via BitmapManager. The method
	 * records scale, text rect and text size for the getters, moves the text into _savedText, and
	 * then clears and hides the field.
	 */
	public void SaveText() {
		Drawable drawable = getDrawable();
		if (drawable != null) {
			Bitmap src = ((BitmapDrawable) drawable).getBitmap();

			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) _txtOverText
					.getLayoutParams();
			if (layoutParams != null) {
				Rect textAbsoluteRect = new Rect();
				RectF rectf = new RectF(layoutParams.leftMargin,
						layoutParams.topMargin, layoutParams.leftMargin
								+ _txtOverText.getWidth(),
						layoutParams.topMargin + _txtOverText.getHeight());
				rectf.round(textAbsoluteRect);

				Rect textRect = getTextRectRelative(textAbsoluteRect);
				float currentScale = getMatrixScale(mViewMatrix);

				// set ivars for access outside class
				mIntrinsicWidth = drawable.getIntrinsicWidth();
				mIntrinsicHeight = drawable.getIntrinsicHeight();
				mSavedCropFrame = textRect;
				mSavedScale = currentScale;
				mSavedTextSize = _txtOverText.getTextSize();

				if (!src.isMutable())
					src = BitmapManager.convertToMutable(src);

				Canvas canvas = new Canvas(src);

				drawText(canvas, _currentText, currentScale, currentScale,
						textRect, _txtOverText.getTextSize());

				setImageBitmap(src);
				_savedText = _currentText;
				_currentText = "";
				_txtOverText.setText("");
				if (getContext() != null) {
					InputMethodManager imm = (InputMethodManager) getContext()
							.getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(_txtOverText.getWindowToken(),
							InputMethodManager.HIDE_IMPLICIT_ONLY);
					_txtOverText.setVisibility(View.INVISIBLE);
				}
			}
		}
	}

	/**
	 * Stores the text to be drawn by SaveText; nothing is drawn onto the bitmap here.
	 */
	public void setText(CharSequence s) {
		_currentText = s.toString();
		invalidate();
	}

	public void setAspectRatio(double aspectRatio) {
		_aspectRatio = aspectRatio;
	}

	public void setTextHandler(EditText textPreview) {
		_txtOverText = textPreview;
		Typeface typeface = Helper.getTypeface(getContext());
		_txtOverText.setTypeface(typeface);
		_txtOverText.setOnTouchListener(this);
	}

	public String getText() {
		return _savedText;
	}

	/**
	 * Flips between 0 and 1, then re-runs setEditorMode so the crop frame is recomputed.
	 */
	public void changeCropOrientation() {
		_cropOrientation = _cropOrientation == 0 ? 1 : 0;
		setEditorMode(_editorState, _cropOrientation);
	}

	public void reset() {
		mViewMatrix = new Matrix(mMinScaleMatrix);
		setImageMatrix(mViewMatrix);
	}

	/** Determine the space between the first two fingers */
	private float spacing(MotionEvent event) {
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return (float) Math.sqrt(x * x + y * y);
	}

	/** Calculate the mid point of the first two fingers */
	private void midPoint(PointF point, MotionEvent event) {
		float x = event.getX(0) + event.getX(1);
		float y = event.getY(0) + event.getY(1);
		point.set(x / 2, y / 2);
	}

	/**
	 * Reads only MSCALE_X; every scale this class applies is uniform, so the x scale stands for
	 * both axes.
	 */
	private float getMatrixScale(Matrix matrix) {
		matrix.getValues(mTmpValues);

		return mTmpValues[Matrix.MSCALE_X];
	}

	private float getMatrixX(Matrix matrix) {
		matrix.getValues(mTmpValues);

		return mTmpValues[Matrix.MTRANS_X];
	}

	private float getMatrixY(Matrix matrix) {
		matrix.getValues(mTmpValues);

		return mTmpValues[Matrix.MTRANS_Y];
	}

	private void changeMatrixX(Matrix matrix, float newX) {
		matrix.getValues(mTmpValues);

		mTmpValues[Matrix.MTRANS_X] = newX;

		matrix.setValues(mTmpValues);
	}

	private void changeMatrixY(Matrix matrix, float newY) {
		matrix.getValues(mTmpValues);

		mTmpValues[Matrix.MTRANS_Y] = newY;

		matrix.setValues(mTmpValues);
	}

	/**
	 * Scales about the last pinch midpoint by max/current so the result lands exactly on
	 * mMaxScale. For example, current 12 and max 10 gives a factor of about 0.833.
	 */
	private void downscaleMatrix(float currentScale, Matrix matrix) {
		float scale = mMaxScale / currentScale;
		matrix.postScale(scale, scale, mCurMidPoint.x, mCurMidPoint.y);
	}

	/**
	 * 
	 * @return Scale of the image when the last edit was saved. 1 is original size etc.
	 */
	public float getScale() {
		return mSavedScale;
	}

	public int getIntrinsicWidth() {
		return mIntrinsicWidth;
	}

	public int getIntrinsicHeight() {
		return mIntrinsicHeight;
	}

	/**
	 * Returns a copy, so callers cannot change the saved frame; it throws if nothing has been
	 * saved yet.
	 */
	public Rect getFrame() {
		return new Rect(mSavedCropFrame);
	}

	public float getTextSize() {
		return mSavedTextSize;
	}

}
