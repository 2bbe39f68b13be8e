package app.edit.listener;

/**
 * Must be implemented by the activity hosting FilterPictureFragment.
 */
public interface OnFragmentInteractionListener {
}
