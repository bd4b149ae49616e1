/*
 * Displays a fixed list of three banner drawables in a vertical RecyclerView. newInstance puts two
 * strings in the arguments Bundle, and onCreate copies them into param1 and param2. Nothing else
 * in the class reads those fields.
 */
package com.calvitor.rummy.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.calvitor.rummy.R
import com.calvitor.rummy.databinding.FragmentPromotionBinding

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class PromotionFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null
    lateinit var binding: FragmentPromotionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // arguments is null when the fragment was built without newInstance, leaving both params
        // null.
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_promotion, container, false)
        binding.recPromotions.layoutManager = LinearLayoutManager(context)
        // The banners are hardcoded; the adapter receives drawable resource ids, not loaded
        // images.
        binding.recPromotions.adapter = AdapterPromotion(arrayListOf(R.drawable.offer_banner, R.drawable.welcome_bonus_illustration, R.drawable.add_money_banner))
        return binding.root
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            PromotionFragment().apply {
                // Values kept in the arguments Bundle are restored when the system re-creates the
                // fragment, unlike constructor parameters.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
