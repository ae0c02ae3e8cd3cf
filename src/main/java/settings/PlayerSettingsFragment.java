/*
 * A settings screen with four spinners, stalkerSpinner, portalSpinner, dPortalSpinner and
 * m3uSpinner, each choosing one of four players. onViewCreated takes the binding and calls
 * setupSpinners, which fills a shared list of player names and gives each spinner its own adapter
 * over that list. bindSelections then restores each spinner's stored index from the view model's
 * data manager. It also installs listeners that write each new position back. Because the spinner
 * position is the stored value, the order of names in the list defines what each stored number
 * means.
 */
package settings;

import base.BaseFragment;
import databinding.PlayerSettingsBinding;
import com.britetro.nexatv.R;
import factory.ViewModelFactory;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.lifecycle.ViewModelProviders;

import java.util.ArrayList;
import java.util.List;

public class PlayerSettingsFragment extends BaseFragment<PlayerSettingsBinding, SettingsViewModel> {

    /**
     * A raw List shared by all four adapters. setupSpinners clears it first, so repeated calls do
     * not duplicate the names.
     */
    private List playerNames = new ArrayList();

    /**
     * Assigned by PlayerSettingsFragmentInjector and passed to the provider in getViewModel.
     */
    ViewModelFactory viewModelFactory;
    /**
     * Set only by getViewModel. bindSelections reads it, so getViewModel must have run before
     * onViewCreated reaches that point.
     */
    SettingsViewModel viewModel;
    PlayerSettingsBinding binding;

    private void setupSpinners() {
        playerNames.clear();
        playerNames.add("VLC Player");
        playerNames.add("EXOPlayer");
        playerNames.add("MX Player");
        playerNames.add("VLC External Player");

        // The order above fixes the meaning of stored indices: 0 is VLC Player, 1 EXOPlayer, 2 MX
        // Player and 3 VLC External Player.
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getContext(), R.layout.spinner_item, playerNames);
        binding.stalkerSpinner.setAdapter(dataAdapter);

        ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<String>(getContext(), R.layout.spinner_item, playerNames);
        binding.portalSpinner.setAdapter(dataAdapter1);

        ArrayAdapter<String> dataAdapter2 = new ArrayAdapter<String>(getContext(), R.layout.spinner_item, playerNames);
        binding.dPortalSpinner.setAdapter(dataAdapter2);

        ArrayAdapter<String> dataAdapter3 = new ArrayAdapter<String>(getContext(), R.layout.spinner_item, playerNames);
        binding.m3uSpinner.setAdapter(dataAdapter3);

        bindSelections();
    }

    private void bindSelections() {


        // All four stored indices are read and applied before any listener is attached.
        int stalkerSelection = viewModel.getDataManager().getStalkerPlayer();
        int portalSelection = viewModel.getDataManager().getPortalPlayer();
        int dPortalSelection = viewModel.getDataManager().getDPortalPlayer();
        int m3uSelection = viewModel.getDataManager().getM3uPlayer();

        binding.stalkerSpinner.setSelection(stalkerSelection);
        binding.portalSpinner.setSelection(portalSelection);
        binding.dPortalSpinner.setSelection(dPortalSelection);
        binding.m3uSpinner.setSelection(m3uSelection);



        binding.stalkerSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position is saved as soon as an item is selected, with no separate save
                // step.
                viewModel.getDataManager().setStalkerPlayer(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        binding.portalSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                viewModel.getDataManager().setPortalPlayer(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        binding.dPortalSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                viewModel.getDataManager().setDPortalPlayer(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        binding.m3uSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                viewModel.getDataManager().setM3uPlayer(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Focus starts on the first spinner, so key navigation begins there.
        binding.stalkerSpinner.requestFocus();


    }

    @Override
    public int getBindingVariable() {
        return 1;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The binding must be stored before setupSpinners, which uses it for every spinner.
        binding = getBinding();
        setupSpinners();
    }

    @Override
    public int getLayoutId() {

        return R.layout.player_settings;
    }

    @Override
    public SettingsViewModel getViewModel() {
        // Building the view model through the factory also caches it in viewModel for
        // bindSelections.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(SettingsViewModel.class);
        return viewModel;
    }
}
