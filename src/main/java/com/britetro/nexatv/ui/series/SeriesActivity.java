/*
 * Shows series categories in a list and the series of the chosen category in a grid, with search
 * and per-category parental locks. onCreate asks the view model for categories, and when they
 * arrive the view model calls selectDefaultCategory, which loads the default one. Later taps go
 * through CategoryClickListener, while the seriesList LiveData feeds the grid. Long-clicks set a
 * parental PIN when none is stored, and otherwise lock a category or unlock it after the PIN is
 * entered. Typing in the search box sends Base64-encoded queries, and tapping a series opens
 * SeriesInfoActivity.
 */
package com.britetro.nexatv.ui.series;

import adapter.CategoryAdapter;
import adapter.SeriesAdapter;

import com.britetro.nexatv.R;

import factory.ViewModelFactory;

import base.BaseActivity;

import app.databinding.SeriesBinding;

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

import com.britetro.nexatv.data.model.Series;
import com.britetro.nexatv.data.model.SeriesCategory;
import com.britetro.nexatv.ui.series_info.SeriesInfoActivity;
import com.britetro.nexatv.utils.GridLayoutManager;

import java.util.List;

public class SeriesActivity extends BaseActivity implements SeriesView, SeriesAdapter.OnItemClickListener {
    /**
     * Package-private so CategoryClickListener can reach the binding, view model, adapters and
     * selected category directly.
     */
    SeriesBinding binding;
    SeriesViewModel viewModel;
    SeriesAdapter seriesAdapter;
    CategoryAdapter categoryAdapter;
    /**
     * Last category picked by the default, a tap or a search reload; it stays null until
     * selectDefaultCategory first runs, which the search-clear path checks for.
     */
    SeriesCategory selectedCategory;

    /**
     * Set by SeriesActivityInjector and handed to ViewModelProviders in createViewModel, so it
     * must be in place before that call.
     */
    ViewModelFactory viewModelFactory;

    @Override
    public int getBindingVariable() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_series;
    }

    @Override
    public SeriesViewModel createViewModel() {
        // Keeping the instance in the field as well as returning it lets onCreate, the dialogs and
        // CategoryClickListener use viewModel directly.
        viewModel = ViewModelProviders.of(this, this.viewModelFactory)
                .get(SeriesViewModel.class);
        return viewModel;
    }

    // --- Category Lock Logic Start ---

    private boolean isPinNotSet() {
        // An empty stored PIN means none was set, and the long-click listener then offers the
        // set-PIN dialog instead of lock or unlock.
        return viewModel.getDataManager().getParentalPin().isEmpty();
    }

    public void showSetPinDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.series_set_pin_dialog, null);

        TextView title = dialogView.findViewById(R.id.titleText);
        title.setText(getResources().getString(R.string.seriesSetPinTitle));

        EditText pinEditText = dialogView.findViewById(R.id.pinEditText);
        EditText confirmPinEditText = dialogView.findViewById(R.id.confirmPinEditText);

        // Focus alone does not raise the keyboard, and the dialog window below forces it hidden;
        // it appears only when a field is clicked, through showKeyboard.
        pinEditText.setShowSoftInputOnFocus(false);
        confirmPinEditText.setShowSoftInputOnFocus(false);

        pinEditText.setOnClickListener(v -> showKeyboard(v));
        confirmPinEditText.setOnClickListener(v -> showKeyboard(v));

        Button saveButton = dialogView.findViewById(R.id.saveButton);
        builder.setView(dialogView);
        AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        dialog.show();
        pinEditText.requestFocus();

        // The listener sits on the layout's own button rather than a builder button, so the dialog
        // stays open after every failed check and closes only on success.
        saveButton.setOnClickListener(v -> {
            String pin = pinEditText.getText().toString();
            String confirmPin = confirmPinEditText.getText().toString();
            // Checks run in order: both fields filled, both at least 5 characters, then equal. For
            // example "1234"/"1234" gives the too-short message, "12345"/"12346" the mismatch
            // message, and "12345"/"12345" stores the PIN.
            if (!pin.isEmpty() && !confirmPin.isEmpty()) {
                if (pin.length() >= 5 && confirmPin.length() >= 5) {
                    if (pin.equals(confirmPin)) {
                        showToast(getString(R.string.pinSetSuccess));
                        viewModel.getDataManager().setParentalPin(pin);
                        dialog.dismiss();
                    } else {
                        showToast(getString(R.string.pinsMismatch));
                    }
                } else {
                    showToast(getString(R.string.seriesPinTooShort));
                }
            } else {
                showToast(getString(R.string.pinRequired));
            }
        });
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    private void showLockCategoryDialog(SeriesCategory category) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.lock_dialog, null);

        Button positiveButton = dialogView.findViewById(R.id.positiveButton);
        Button negativeButton = dialogView.findViewById(R.id.cancelButton);
        TextView title = dialogView.findViewById(R.id.titleText);
        TextView message = dialogView.findViewById(R.id.messageText);

        positiveButton.setText(getResources().getString(R.string.yesLabel));
        message.setText(getResources().getString(R.string.lockMessage));
        title.setText(getResources().getString(R.string.lockTitle));

        builder.setView(dialogView);
        AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        // Confirming saves the lock through updateItemSetting and marks the row in the adapter;
        // the grid keeps whatever series it already shows.
        positiveButton.setOnClickListener(v -> {
            dialog.dismiss();
            viewModel.updateItemSetting(ItemFlag.LOCK, true, category.getCatId());
            categoryAdapter.setLocked(category, true);
        });

        negativeButton.setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * Unlike the set-PIN and view-PIN dialogs, this one does not force the soft keyboard hidden on
     * its window.
     */
    private void showUnlockPrompt(SeriesCategory category) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.series_pin_dialog, null);
        EditText enterPinEditText = dialogView.findViewById(R.id.pinEditText);
        enterPinEditText.setShowSoftInputOnFocus(false);

        enterPinEditText.setOnClickListener(v -> showKeyboard(v));
        Button confirmButton = dialogView.findViewById(R.id.confirmButton);
        builder.setView(dialogView);
        AlertDialog enterDialog = builder.create();
        enterDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        enterDialog.show();

        confirmButton.setOnClickListener(v -> {
            String enteredPin = enterPinEditText.getText().toString();
            String storedPin = viewModel.getDataManager().getParentalPin();

            // The isEmpty test means an empty entry never matches, even when the stored PIN is
            // empty; a match clears the lock both in storage and in the adapter row.
            if (!enteredPin.isEmpty() && enteredPin.equals(storedPin)) {
                viewModel.updateItemSetting(ItemFlag.LOCK, false, category.getCatId());
                categoryAdapter.setLocked(category, false);
            } else {
                showToast(getString(R.string.wrongPinMessage));
            }
            // The dialog closes after any attempt, right or wrong, so a retry needs another
            // long-click.
            enterDialog.dismiss();
        });
    }

    /**
     * Used by CategoryClickListener and by the default and search-clear paths when a locked
     * category is opened; a correct PIN loads its series this one time and leaves the category
     * locked.
     */
    final void showPinPromptForCategory(SeriesCategory category) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.series_pin_dialog, null);
        EditText enterPinEditText = dialogView.findViewById(R.id.pinEditText);
        enterPinEditText.setShowSoftInputOnFocus(false);

        enterPinEditText.setOnClickListener(v -> showKeyboard(v));

        Button confirmButton = dialogView.findViewById(R.id.confirmButton);
        builder.setView(dialogView);
        AlertDialog enterDialog = builder.create();
        enterDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        enterDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        enterDialog.show();

        confirmButton.setOnClickListener(v -> {
            String enteredPin = enterPinEditText.getText().toString();
            String storedPin = viewModel.getDataManager().getParentalPin();

            if (!enteredPin.isEmpty() && enteredPin.equals(storedPin)) {
                viewModel.loadCategorySeries(category.getCatId(), category.getStreamCount());
            } else {
                showToast(getString(R.string.wrongPinMessage));
            }
            // A wrong PIN only shows a toast before closing, so the grid keeps the previous list.
            enterDialog.dismiss();
        });
    }


    /**
     * Long-click toggles the lock: a locked category goes to the PIN unlock prompt, an unlocked
     * one to the lock confirmation.
     */
    private void handleCategoryLongClick(SeriesCategory category) {
        if (isCategoryLocked(category.getCatId())) {
            showUnlockPrompt(category);
        } else {
            showLockCategoryDialog(category);
        }
    }

    final boolean isCategoryLocked(String categoryId) {
        // Passes the same 4 that updateItemSetting uses when it saves item settings, so a lock
        // written there is what this lookup finds.
        return viewModel.getDataManager().isLocked(categoryId, 4);
    }
// --- Category Lock Logic End ---

    @Override
    public void selectDefaultCategory() {
        // Position 1 is the first real category, since loadCategories puts FAVORITE at position 0;
        // with no category from the server, FAVORITE at position 0 is picked.
        int categoryPosition = categoryAdapter.getCount() > 1 ? 1 : 0;
        // Highlights the row in the list as well as recording it, so the visible selection matches
        // what is loaded.
        binding.categoryList.setSelection(categoryPosition);
        selectedCategory = categoryAdapter.getItem(categoryPosition);
        // The default category loads with the lock check that CategoryClickListener applies.
        if (selectedCategory.getCatName().equals("FAVORITE")) {
            viewModel.loadFavorites();
        } else if (isCategoryLocked(selectedCategory.getCatId())) {
            showPinPromptForCategory(selectedCategory);
        } else {
            viewModel.loadCategorySeries(selectedCategory.getCatId(), selectedCategory.getStreamCount());
        }
        // Each call adds another observer; CategoryClickListener removes them all on the first tap
        // and adds its own, which also scrolls to the top.
        viewModel.getSeriesList().observe(this, seriesList -> seriesAdapter.setItems(seriesList));
    }

    private void observeCategories() {
        // The view model fills this list, with FAVORITE at position 0, right before it calls
        // selectDefaultCategory.
        viewModel.getCategoryList().observe(this, categories -> showCategories(categories));
    }

    private void showCategories(List<SeriesCategory> categories) {
        categoryAdapter.setItems(categories);
        // A new click listener is attached each time the list changes, replacing the previous one.
        binding.categoryList.setOnItemClickListener(new CategoryClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // viewModel must already be assigned by createViewModel here, since the next line uses it.
        binding = (SeriesBinding) getViewDataBinding();
        // The navigator has to be set before loadCategories, because its result calls
        // selectDefaultCategory through getNavigator().
        viewModel.setNavigator(this);
        // The "id" extra goes into the category cache key; getStringExtra returns null when the
        // extra is missing.
        String id = getIntent().getStringExtra("id");
        viewModel.loadCategories(id);
        // selectDefaultCategory uses both adapters, which setupViews creates, so the categories
        // result must not arrive before this call returns.
        setupViews();
    }

    private void setupViews() {
        setupSearch();
        categoryAdapter = new CategoryAdapter(this);
        binding.categoryList.setAdapter(categoryAdapter);
        // The column count comes from the screen through ScreenUtils.
        int columns = ScreenUtils.getGridColumnCount(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, columns, GridLayoutManager.VERTICAL, false);
        binding.seriesList.setLayoutManager(gridLayoutManager);
        binding.seriesList.setHasFixedSize(true);
        // This activity's onItemClick below handles taps on series tiles.
        seriesAdapter = new SeriesAdapter(this, this);
        binding.seriesList.setAdapter(seriesAdapter);
        observeCategories();

        // Set the long-click listener for the category list
        binding.categoryList.setOnItemLongClickListener((parent, view, position, id) -> {
            SeriesCategory category = categoryAdapter.getItem(position);

            // Check if the PIN is set
            if (isPinNotSet()) {
                showSetPinDialog();
            } else {
                handleCategoryLongClick(category);
            }
            // Returning true consumes the long-click, so no item click, and so no load, follows
            // it.
            return true;
        });
    }

    private void setupSearch() {
        // Reaches into the SearchView by appcompat's internal ids to recolor the text and replace
        // the search and clear icons.
        EditText searchEditText = binding.searchView.findViewById(androidx.appcompat.R.id.search_src_text);
        searchEditText.setTextColor(getResources().getColor(R.color.seriesTextColor));
        searchEditText.setHintTextColor(getResources().getColor(R.color.seriesHintColor));
        searchEditText.setOnClickListener(v -> showKeyboard(v));
        ImageView searchIcon = binding.searchView.findViewById(androidx.appcompat.R.id.search_mag_icon);
        searchIcon.setImageResource(R.drawable.search_icon);
        ImageView clearIcon = binding.searchView.findViewById(androidx.appcompat.R.id.search_close_btn);
        clearIcon.setImageResource(R.drawable.close_icon);

        // Expands the search field at start, while clearFocus keeps it from taking focus and
        // raising the keyboard.
        binding.searchView.setIconified(false);
        binding.searchView.clearFocus();
        binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting does nothing extra, since searches already run as the text changes.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if (!newText.isEmpty()) {
                    // Every change that leaves text sends a search, so typing "abc" sends three
                    // requests. Each query is "base64:" followed by the encoded text, and non-null
                    // results replace the grid list.
                    String base64String = "base64:" + Base64Encoder.encode(newText);
                    viewModel.searchSeries(base64String);
                } else if (newText.isEmpty()) {
                    // Clearing the search reloads the selected category; before a default is
                    // picked there is none, and selectDefaultCategory loads it when they arrive.
                    // FAVORITE and a locked category reload as a tap on them does.
                    if (selectedCategory == null) {
                        return false;
                    } else if (selectedCategory.getCatName().equals("FAVORITE")) {
                        viewModel.loadFavorites();
                    } else if (isCategoryLocked(selectedCategory.getCatId())) {
                        showPinPromptForCategory(selectedCategory);
                    } else {
                        viewModel.loadCategorySeries(selectedCategory.getCatId(), selectedCategory.getStreamCount());
                    }
                }
                // Returning false leaves the SearchView's default handling in place.
                return false;
            }
        });
    }

    private void showKeyboard(View view) {
        // Guarded because getSystemService may return null, in which case no keyboard is shown.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, 0);
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position indexes seriesAdapter, so it must match the list the adapter currently
        // holds.
        Series series = seriesAdapter.getItem(position);
        Intent intent = new Intent(this, SeriesInfoActivity.class);
        intent.putExtra("id", series.getId());
        // The poster view inside the tapped tile is the shared element of the scene transition,
        // matched by the posterTransitionName string.
        startActivity(intent,
                ActivityOptions.makeSceneTransitionAnimation(this, view.findViewById(R.id.posterImage), getString(R.string.posterTransitionName)).toBundle());
    }
}
