package com.midavel.FotoPostApp;

/**
 * Representation of single album
 *
 */

public class Album {

	/**
	 * ID of album
	 */
	private String _id;

	/**
	 * Name of album
	 */
	private String _name;

	/**
	 * Photo count in album
	 */
	private int _count;

	/**
	 * Album cover
	 */
	private String albumCover;

	/**
	 * Default constructor
	 *
	 * @param id id of album object
	 * @param name name of album
	 * @param count photo count in album
	 */
	public Album(String id, String name, int count) {
		this._id = id;
		this._name = name;
		this._count = count;
	}

	/**
	 * Constructor
	 *
	 * @param id id of album object
	 * @param name name of album
	 * @param count photo count in album
	 * @param albumCover album cover
	 */
	Album(String id, String name, int count, String albumCover) {
		this._id = id;
		this._name = name;
		this._count = count;
		this.albumCover = albumCover;
	}

	/**
	 * @return the ID of album
	 */
	public String getId() {
		return _id;
	}

	/**
	 * @return name of album
	 */
	public String getName() {
		return _name;
	}

	/**
	 * @return photo count
	 */
	public int getCount() {
		return _count;
	}

	/**
	 * @return the album cover
	 */
	public String getAlbumCover() {
		return albumCover;
	}

}
