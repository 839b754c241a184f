/*
 * Modes that switch EditableImageView between touch and drawing behaviors.
 */
package com.midavel.FotoPostApp.edit;

public enum EditorState {
	None, Crop, Rotate, Text
}
