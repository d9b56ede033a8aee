package adapters

import android.widget.BaseAdapter
import com.alritor.crewtracksandroid.models.util.AlritorModel

/** A list adapter over the models in [data]; subclasses make each row's view (getView). */
abstract class ModelListAdapter(val data: ArrayList<AlritorModel<*>?>) : BaseAdapter() {
    override fun getCount(): Int = data.size

    override fun getItem(position: Int): Any? = data[position]

    override fun getItemId(position: Int): Long = position.toLong()
}
