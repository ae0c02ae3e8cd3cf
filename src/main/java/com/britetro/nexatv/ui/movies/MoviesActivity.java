/*
 * Shows a category list beside a movie grid and keeps the two in step with MoviesViewModel.
 * onCreate registers the activity as navigator and requests the categories for the playlist id
 * taken from the intent. When they arrive, onCategoriesReady picks a first category and loads its
 * movies, which reach the grid through the view model's movies LiveData. Taps, search text and the
 * PIN dialogs all read or write the shared selectedCategory field and call back into the view
 * model. Category locks depend on a parental PIN kept by the data manager: a long press locks or
 * unlocks a category once a PIN exists, and opening a locked category asks for that PIN.
 */
package com.britetro.nexatv.ui.movies;

import com.britetro.nexatv.R;

import adapters.MovieCategoryAdapter;
import adapter.MoviesAdapter;

import factory.ViewModelFactory;

import app.databinding.MoviesBinding;

import android.app.ActivityOptions;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.ViewModelProviders;

import app.device.Base64Encoder;
import app.device.ItemFlag;
import app.device.ScreenUtils;

import com.britetro.nexatv.data.model.Movie;
import com.britetro.nexatv.data.model.MovieCategory;
import com.britetro.nexatv.ui.movie_info.MovieInfoActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import java.util.List;

import base.BaseActivity;

public class MoviesActivity extends BaseActivity implements MoviesView,
        MoviesAdapter.MovieClickListener {
    /**
     * Must be injected through MoviesActivityInjector before createViewModel runs, because the
     * view model is built from it.
     */
    ViewModelFactory viewModelFactory;

    /**
     * Cast from the base class's binding in onCreate. It gives access to the search view, the
     * category list and the movie grid.
     */
    MoviesBinding binding;

    /**
     * Assigned in createViewModel and used by every handler and dialog in this class.
     */
    MoviesViewModel viewModel;

    MovieCategoryAdapter categoryAdapter;

    MoviesAdapter movieAdapter;

    /**
     * The category whose movies the grid shows. It is set by taps and by onCategoriesReady, and
     * read when the search text is cleared. It stays null until the categories first arrive.
     */
    MovieCategory selectedCategory;

    /**
     * Recolours the SearchView's inner text, hint and icons, opens the view expanded but
     * unfocused, and turns every text change into a search.
     */
    private void setupSearch() {
        EditText searchEditText = binding.searchView.findViewById(androidx.appcompat.R.id.search_src_text);
        searchEditText.setTextColor(getResources().getColor(R.color.white));
        searchEditText.setHintTextColor(getResources().getColor(R.color.white2));

        // The keyboard opens only when the field is tapped.
        searchEditText.setOnClickListener(view -> showKeyboard(view));

        ImageView searchIcon = binding.searchView.findViewById(androidx.appcompat.R.id.search_mag_icon);
        searchIcon.setImageResource(R.drawable.ic_search);

        ImageView closeButton = binding.searchView.findViewById(androidx.appcompat.R.id.search_close_btn);
        closeButton.setImageResource(R.drawable.ic_close);
        // Expanded and then unfocused, so the field is visible at start without requesting the
        // keyboard.
        binding.searchView.setIconified(false);

        binding.searchView.clearFocus();

        binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Each non-empty change starts a search with Base64-encoded text. For example,
                // typing "ab" sends "base64:" followed by the encoding of "ab".
                if (!newText.isEmpty()) {
                    String encoded = Base64Encoder.encode(newText);
                    String query = "base64:" + encoded;
                    viewModel.searchMovies(query);
                } else if (selectedCategory == null) {
                    // Cleared before the categories arrived: onCategoriesReady picks the category.
                    return false;
                } else if (selectedCategory.getCatName().equals("FAVORITE")) {
                    // Clearing the text restores the selected category: favorites, the PIN prompt
                    // for a locked category, or that category's movies.
                    viewModel.loadFavorites();
                } else if (isCategoryLocked(selectedCategory.getCatId())) {
                    showLockedCategoryDialog(selectedCategory);
                } else if (newText.isEmpty()) {
                    viewModel.loadCategoryMovies(selectedCategory.getCatId(), selectedCategory.getStreamCount());
                }
                // Returning false leaves the SearchView's default handling in place.
                return false;
            }
        });
    }

    /**
     * Adapters and the grid layout are created before observeViewModel, so a categories value that
     * arrives early has an adapter to fill.
     */
    private void setupViews() {

        setupSearch();

        categoryAdapter = new MovieCategoryAdapter(MoviesActivity.this);

        binding.categoryList.setAdapter(categoryAdapter);
        int spanCount = ScreenUtils.getGridColumnCount(this);
        GridLayoutManager gridLayout = new GridLayoutManager(this, spanCount, GridLayoutManager.VERTICAL, false);
        binding.moviesList.setLayoutManager(gridLayout);
        binding.moviesList.setHasFixedSize(true);
        movieAdapter = new MoviesAdapter(this, this);
        binding.moviesList.setAdapter(movieAdapter);

        observeViewModel();

        // A long press manages locks. With no PIN stored it asks the user to create one first;
        // otherwise it locks or unlocks the category through a confirm or PIN dialog. Returning
        // true marks the long press as handled.
        binding.categoryList.setOnItemLongClickListener((parent, view, position, id) -> {
            MovieCategory selectedCategory = categoryAdapter.getCategory(position);
            if (hasNoPassword()) {
                showSetPasswordDialog();
            } else {
                handleCategoryLongPress(selectedCategory);
            }
            return true;
        });
    }


    /**
     * An empty stored PIN counts as no PIN set.
     */
    private boolean hasNoPassword() {
        return viewModel.getDataManager().getParentalPin().isEmpty();
    }

    /**
     * Unlocking a locked category needs the PIN, while locking an unlocked one only needs
     * confirmation.
     */
    private void handleCategoryLongPress(MovieCategory category) {
        if (isCategoryLocked(category.getCatId())) {
            showUnlockCategoryDialog(category);
        } else {
            showLockCategoryDialog(category);
        }
    }

    /**
     * Installs a new tap listener each time the categories arrive, replacing the previous one.
     */
    private void setCategoryItems(List<MovieCategory> items) {
        categoryAdapter.setCategories(items);

        binding.categoryList.setOnItemClickListener(new CategoryItemClickListener(this));

    }

    private void observeViewModel() {
        viewModel.getCategoriesLiveData().observe(MoviesActivity.this,
                items -> setCategoryItems(items)
        );
    }

    /**
     * Uses the same 3 that setItemFlag uses when it stores item settings, so the locks written
     * there are the ones read here.
     */
    final boolean isCategoryLocked(String categoryId) {
        return viewModel.getDataManager().isLocked(categoryId, 3);
    }

    /**
     * Asks for confirmation before locking. The lock button stores the LOCK flag and marks the row
     * as locked at once, without waiting for the save to finish.
     */
    private void showLockCategoryDialog(MovieCategory category) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_lock_category, null);

        Button lockButton = dialogView.findViewById(R.id.lockButton);
        Button cancelButton = dialogView.findViewById(R.id.cancelButton);
        TextView message = dialogView.findViewById(R.id.message);
        TextView title = dialogView.findViewById(R.id.title);

        lockButton.setText(getResources().getString(R.string.add));
        title.setText(getResources().getString(R.string.add_this_category));
        message.setText(getResources().getString(R.string.add_category_message));

        builder.setView(dialogView);
        AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        lockButton.setOnClickListener(v -> {
            dialog.dismiss();
            viewModel.setItemFlag(ItemFlag.LOCK, true, category.getCatId());
            categoryAdapter.setCategoryLocked(category, true);
        });

        cancelButton.setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * Asks for the PIN before opening a locked category. A match loads the movies for this visit
     * only; the stored lock stays, so the next selection asks again. An empty entry never matches,
     * and the dialog closes whether the check passes or fails.
     */
    final void showLockedCategoryDialog(MovieCategory category) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.unlock_password, null);

        EditText input = dialogView.findViewById(R.id.editTextText);
        // The keyboard stays hidden on focus, and the window's soft input mode also hides it. It
        // opens only when the field is tapped.
        input.setShowSoftInputOnFocus(false);

        input.setOnClickListener(view -> showKeyboard(view)
        );

        Button okButton = dialogView.findViewById(R.id.ok_btn);

        builder.setView(dialogView);
        AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        dialog.show();

        okButton.setOnClickListener(v -> {
            String enteredPassword = input.getText().toString();
            String storedPassword = viewModel.getDataManager().getParentalPin();
            if (!enteredPassword.isEmpty() && enteredPassword.equals(storedPassword)) {
                viewModel.loadCategoryMovies(category.getCatId(), category.getStreamCount());
            } else {
                showToast(getString(R.string.incorrect_password));
            }
            dialog.dismiss();
        });
    }

    /**
     * Runs the same PIN check as showLockedCategoryDialog, but a match clears the stored LOCK flag
     * and the row's lock mark. For example, with a stored PIN "12345", entering "12345" unlocks
     * the category, while "1234" shows the incorrect-password toast.
     */
    private void showUnlockCategoryDialog(MovieCategory category) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.unlock_password, null);

        EditText input = dialogView.findViewById(R.id.editTextText);
        input.setShowSoftInputOnFocus(false);

        input.setOnClickListener(view -> showKeyboard(view)
        );

        Button okButton = dialogView.findViewById(R.id.ok_btn);

        builder.setView(dialogView);
        AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        okButton.setOnClickListener(v -> {
            String enteredPassword = input.getText().toString();
            String storedPassword = viewModel.getDataManager().getParentalPin();
            if (!enteredPassword.isEmpty() && enteredPassword.equals(storedPassword)) {
                viewModel.setItemFlag(ItemFlag.LOCK, false, category.getCatId());
                categoryAdapter.setCategoryLocked(category, false);
            } else {
                showToast(getString(R.string.incorrect_password));
            }
            dialog.dismiss();
        });
    }

    /**
     * Does nothing when the input method service is unavailable.
     */
    private void showKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, 0);
        }
    }

    /**
     * Creates the parental PIN, checking in order for empty fields, then for fewer than 5
     * characters, then for a match. For example, "abcd"/"abcd" gives the length toast,
     * "abcde"/"abcdf" gives the mismatch toast, and "abcde"/"abcde" saves the PIN and closes the
     * dialog. The dialog stays open after any failure, and a second long press is needed to
     * actually lock a category.
     */
    public void showSetPasswordDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.set_password, null);

        TextView title = dialogView.findViewById(R.id.message);
        title.setText(getResources().getString(R.string.enter_the_password));

        EditText primaryInput = dialogView.findViewById(R.id.editTextText);
        EditText secondaryInput = dialogView.findViewById(R.id.secondaryPassword);
        primaryInput.setShowSoftInputOnFocus(false);
        secondaryInput.setShowSoftInputOnFocus(false);

        primaryInput.setOnClickListener(view -> showKeyboard(view));
        secondaryInput.setOnClickListener(view -> showKeyboard(view));

        Button okButton = dialogView.findViewById(R.id.btn_ok);
        builder.setView(dialogView);
        AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        dialog.show();

        // Focuses the first field without opening the keyboard.
        primaryInput.requestFocus();

        okButton.setOnClickListener(v -> {
            String primaryPassword = primaryInput.getText().toString();
            String secondaryPassword = secondaryInput.getText().toString();

            if (primaryPassword.isEmpty() || secondaryPassword.isEmpty()) {
                showToast(getString(R.string.passwords_cannot_be_empty_please_try_again));
            } else if (primaryPassword.length() < 5 || secondaryPassword.length() < 5) {
                showToast(getString(R.string.the_minimum_characters_for_the_password_should_be_5));
            } else if (primaryPassword.equals(secondaryPassword)) {
                showToast(getString(R.string.password_set_up_successfully));
                viewModel.getDataManager().setParentalPin(primaryPassword);
                dialog.dismiss();
            } else {
                showToast(getString(R.string.passwords_do_not_match_please_try_again));
            }
        });
    }

    public void showToast(String message) {
        Toast.makeText(MoviesActivity.this, message,
                Toast.LENGTH_SHORT).show();
    }

    /**
     * Opens the movie's details with its id under "id". The tapped cell's ico view animates as a
     * shared element.
     */
    @Override
    public void onMovieClick(View view, int position) {
        Movie m = movieAdapter.getItem(position);
        Intent intent = new Intent(this,
                MovieInfoActivity.class);
        intent.putExtra("id", m.getId());

        Bundle options = ActivityOptions.makeSceneTransitionAnimation(this, view.findViewById(R.id.ico), getString(R.string.transition_name))
                .toBundle();

        startActivity(intent, options);
    }

    @Override
    public int getBindingVariable() {
        // The view model is the layout's variable 1; the movie grid's span count comes from
        // ScreenUtils in setupViews.
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.movies;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (MoviesBinding) getViewDataBinding();
        // createViewModel must already have set viewModel at this point. The navigator is set
        // before loadCategories because that request's result is delivered through it as
        // onCategoriesReady.
        viewModel.setNavigator(this);
        String playlistId = getIntent().getStringExtra("id");
        // onCategoriesReady uses categoryAdapter, so the result must arrive after setupViews has
        // run.
        viewModel.loadCategories(playlistId);
        setupViews();
    }

    @Override
    public MoviesViewModel createViewModel() {
        // Builds the view model, or reuses the existing one, through the injected factory and
        // keeps it in the field the rest of the class reads.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(MoviesViewModel.class);
        return viewModel;
    }

    @Override
    public void onCategoriesReady() {

        // Index 0 holds the FAVORITE entry, so the first real category is selected; with an empty
        // server list only FAVORITE remains and it is selected.
        int position = categoryAdapter.getCount() > 1 ? 1 : 0;
        binding.categoryList.setSelection(position);

        selectedCategory = categoryAdapter.getCategory(position);
        // Makes the same three-way choice as a tap: favorites, the PIN prompt, or the category's
        // movies.
        if (selectedCategory.getCatName().equals("FAVORITE")) {
            viewModel.loadFavorites();
        } else if (isCategoryLocked(selectedCategory.getCatId())) {
            showLockedCategoryDialog(selectedCategory);
        } else {
            viewModel.loadCategoryMovies(selectedCategory.getCatId(),
                    selectedCategory.getStreamCount());
        }

        // Adds a movies observer each time categories load; CategoryItemClickListener replaces it
        // on a tap.
        viewModel.getMoviesLiveData().observe(MoviesActivity.this,
                items -> movieAdapter.setItems(items)
        );
    }
}
