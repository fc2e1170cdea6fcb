/*
 * Shows a checklist of what the user must have at hand before filling in the notice. One of four
 * fixed string lists is picked by the scenario held in the restored current step, and one row per
 * entry is inflated into the container. Tapping next posts a step update event for this screen.
 */
package ru.alsano.app.fragment.europrotocol;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.alsano.app.R;
import ru.alsano.app.core.App;
import ru.alsano.app.databinding.FragmentGInformationToFillEuroprotocolBinding;
import ru.alsano.app.fragment.base.BaseFragment;
import ru.alsano.app.presentation.view.europrotocol.EuroprotocolEvents;
import ru.alsano.app.util.europrotocol.EuroprotocolConstants;

public class GInformationToFillFragment extends BaseFragment {
    /**
     * Passed to updateStep when the next button is tapped, marking this screen as the step just
     * completed.
     */
    public static final EuroprotocolConstants.Step step = EuroprotocolConstants.Step.InformationToFill;

    private FragmentGInformationToFillEuroprotocolBinding binding;

    String[] infosForScenarioOne =
            new String[]{
                "Полисы ОСАГО обоих участников (участника\u00a0А и участника\u00a0B)",
                "Фотографии места происшествия",
                "Данные свидетелей (необязательно)",
                "Изобразить и сфотографировать схему ДТП",
                "Дата и время происшествия",
                "Информация о владельце ТС (участника\u00a0А и участника\u00a0B)",
                "Поврежденные детали (участника\u00a0А и участника\u00a0B)",
                "Место первоначального удара (участника\u00a0А и участника\u00a0B)"
            };

    /**
     * Same items as scenario one, but the policy, owner, damaged parts and impact point refer only
     * to participant A.
     */
    String[] infosForScenarioTwoA =
            new String[]{
                "Свой полис ОСАГО (участника\u00a0А)",
                "Фотографии места происшествия",
                "Данные свидетелей (необязательно)",
                "Изобразить и сфотографировать схему ДТП",
                "Дата и время происшествия",
                "Информация о владельце ТС (участника\u00a0А)",
                "Поврежденные детали (участника\u00a0А)",
                "Место первоначального удара (участника\u00a0А)"
            };

    /**
     * Participant B gets only the four items about their own policy and vehicle; scene photos,
     * witnesses, the scheme and the date and time are not listed.
     */
    String[] infosForScenarioTwoB =
            new String[]{
                "Свой полис ОСАГО (участника\u00a0B)",
                "Информация о владельце ТС (участника\u00a0B)",
                "Поврежденные детали (участника\u00a0B)",
                "Место первоначального удара (участника\u00a0B)"
            };

    /**
     * Photo scenario list: five items, with no witnesses, scheme or owner information.
     */
    String[] infosForScenarioFoto =
            new String[]{
                    "Полисы ОСАГО обоих участников (участника\u00a0А и участника\u00a0B)",
                    "Фотографии места происшествия",
                    "Дата и время происшествия",
                    "Поврежденные детали (участника\u00a0А и участника\u00a0B)",
                    "Место первоначального удара (участника\u00a0А и участника\u00a0B)"
            };
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        binding = FragmentGInformationToFillEuroprotocolBinding.inflate(inflater,container,false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Empty default, so a scenario matched by no case shows an empty checklist rather than
        // leaving the loop a null array.
        String[] strings = new String[0];
        EuroprotocolEvents.CurrentStep step = EuroprotocolEvents.CurrentStep.restore();

        switch (step.scenario){
            case ScenarioOne:
                strings = infosForScenarioOne;
                break;
            case ScenarioTwoA:
                strings = infosForScenarioTwoA;
                break;
            case ScenarioTwoB:
                strings = infosForScenarioTwoB;
                break;
            case ScenarioPhoto:
                strings = infosForScenarioFoto;
        }

        // Clears any children the container already holds, so only the rows for the current
        // scenario remain.
        binding.cvText1.removeAllViews();
        for (String s: strings){
            // Each row is inflated without a parent and then added to the container explicitly
            // below.
            View inflate = View.inflate(getContext(),R.layout.g_info_item, null);
            TextView text = inflate.findViewById(R.id.text);
            text.setText(s);
            binding.cvText1.addView(inflate);
        }

        binding.btnNext.setOnClickListener(v -> {
            // Reports this screen's step as finished; the handler of the posted event decides what
            // is shown next.
            App.postEvent(EuroprotocolEvents.CurrentStep.updateStep(GInformationToFillFragment.step));
        });
    }
}
