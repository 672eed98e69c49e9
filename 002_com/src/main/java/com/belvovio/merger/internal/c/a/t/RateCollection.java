package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.c.a.t.private_.Collections.Generic.Dictionary;
import com.belvovio.merger.internal.c.a.t.private_.Collections.Generic.IGenericCollection;
import com.belvovio.merger.internal.c.a.t.private_.Collections.Generic.IGenericDictionary;
import com.belvovio.merger.internal.c.a.t.private_.Collections.Generic.IGenericEnumerable;
import com.belvovio.merger.internal.c.a.t.private_.Collections.Generic.KeyValuePair;
import com.belvovio.merger.internal.c.a.t.private_.Collections.Generic.List;
import com.belvovio.merger.internal.c.a.t.private_.Collections.IEnumerator;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.ArgumentNullException;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.NotImplementedException;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.Disposable;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.DateValue;
import com.belvovio.merger.internal.c.a.t.private_.Exceptions.CostValue;
import com.belvovio.merger.internal.c.a.t.private_.ir.TypeCaster;

import java.util.AbstractMap;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 Represents the rates of a resource, grouped by rate table.
 */
public class RateCollection extends AbstractMap<Integer, RateByDateCollection> implements Iterable<Map.Entry<Integer,RateByDateCollection>> {
	private final IGenericDictionary<Integer, RateByDateCollection> ratesByTable = new Dictionary<Integer, RateByDateCollection>();
	private static final DateValue baseDate = new DateValue(1984, 1, 1, 0, 0, 0);
	private final Resource parentResource;

	/**
	 Is initialized as an empty collection.
	 */
	RateCollection(Resource resource) {
		this(resource, new List<Rate>());
	}

	/**
	 Is initialized from the specified rates.
	 */
	RateCollection(Resource resource, IGenericCollection<Rate> rates) {
		if (resource == null) {
			throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));
		}
		if (rates == null) {
			throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));
		}
		parentResource = resource;

		Iterator<Rate> iterator = rates.iterator();
		try {
			while (iterator.hasNext()) {
				Rate rate = iterator.next();
				addRate(rate);
			}
		} finally {
			if (TypeCaster.isInstanceOf(iterator, Disposable.class)) {
				((Disposable)iterator).dispose();
			}
		}
	}

	/**
	 Adds a rate instance to the collection of its rate table.
	 When that table is still empty and the rate does not start at the minimum date,
	 a default rate ending at the start of the given rate is added first.

	 @param rate A rate instance.
	 @return the instance that was added.
	 */
	final Rate addRate(Rate rate) {
		if (rate == null) {
			throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));
		}

		if (!ratesByTable.containsKey(rate.getRateTable())) {
			ratesByTable.set_Item(rate.getRateTable(), new RateByDateCollection());
		}

		if (ratesByTable.get_Item(rate.getRateTable()).size() == 0 && DateValue.notEqual(rate.getRatesFromValue(), Rate.minDate)) {
			Rate additionalRate = Rate.forTable(rate.getRateTable());
			if (!getByRateType(rate.getRateTable()).containsKey(additionalRate.getRatesFrom())) {
				ratesByTable.get_Item(rate.getRateTable()).addItem(additionalRate.getRatesFrom(), additionalRate);
				additionalRate.setRateCollection(this);
				additionalRate.setRatesTo(rate.getRatesFromValue().copy());
			}
		}

		boolean containsMinDate = getByRateType(rate.getRateTable()).containsKey(DateValue.toDate(Rate.minDate.copy()));
		if (DateValue.notEqual(rate.getRatesFromValue(), Rate.minDate) || !containsMinDate) {
			ratesByTable.get_Item(rate.getRateTable()).addItem(rate.getRatesFrom(), rate);
		}
		rate.setRateCollection(this);
		return rate;
	}


	/**
	 Creates a rate for the specified rate table starting at the specified date and adds it to the collection.
	 Its values are taken from the resource when the table is empty, otherwise from the first rate of the table.

	 @param rateFromDate The date upon which this rate takes effect.
	 @param rateTable The rate table for this rate.
	 @return The rate instance.
	 */
	Rate createRate(DateValue rateFromDate, final int rateTable) {
		if (DateValue.lessThan(rateFromDate, baseDate)) {
			baseDate.copyTo(rateFromDate);
		}
		Rate newRate = new Rate(rateTable);
		newRate.setRatesFrom(rateFromDate.copy());

		CostValue standardRate = null, overtimeRate = null, costPerUse = null;

		standardRate = (new CostValue(StringDecoder.decode(new byte[]{}))).copy();
		overtimeRate = (new CostValue(StringDecoder.decode(new byte[]{}))).copy();
		costPerUse = (new CostValue(StringDecoder.decode(new byte[]{}))).copy();


		if (!ratesByTable.containsKey(rateTable)) {
			ratesByTable.set_Item(rateTable, new RateByDateCollection());
		}

		if (ratesByTable.get_Item(rateTable).getValues().size() == 0) {
			parentResource.getCostValue(Rsc.STANDARD_RATE).copyTo(standardRate);
			parentResource.getCostValue(Rsc.OVERTIME_RATE).copyTo(overtimeRate);
			parentResource.getCostValue(Rsc.COST_PER_USE).copyTo(costPerUse);
		} else {
			Rate firstRate = ratesByTable.get_Item(rateTable).getFirstRate();
			if (firstRate != null) {
				firstRate.getStandardRate().copyTo(standardRate);
				firstRate.getOvertimeRate().copyTo(overtimeRate);
				firstRate.getCostPerUse().copyTo(costPerUse);
			}
		}

		Rate lastRate = getLastRate(rateTable);
		if (lastRate != null) {
			lastRate.setRatesTo(rateFromDate.copy());
		}

		newRate.setStandardRate(standardRate.copy());
		newRate.setStandardRateFormat(parentResource.get(Rsc.STANDARD_RATE_FORMAT.Clone()));
		newRate.setOvertimeRate(overtimeRate.copy());
		newRate.setOvertimeRateFormat(parentResource.get(Rsc.OVERTIME_RATE_FORMAT.Clone()));
		newRate.setCostPerUse(costPerUse.copy());
		newRate.setRatesTo(Rate.maxDate.copy());
		addRate(newRate);

		lastRate = getLastRate(rateTable);
		if (lastRate != null) {
			lastRate.setRatesTo(Rate.maxDate.copy());
		}

		return newRate;
	}


	/**
	 Adds a rate instances into the collection.
	 The rate instances are added as if they were added individually by calling the addRate method.

	 @param rates A collection of rate instances.
	 */
	final void addRates(IGenericEnumerable<Rate> rates) {
		Iterator<Rate> iterator = rates.iterator();
		try {
			while (iterator.hasNext()) {
				Rate rate = iterator.next();
				addRate(rate);
			}
		} finally {
			if (TypeCaster.isInstanceOf(iterator, Disposable.class)) {
				((Disposable)iterator).dispose();
			}
		}
	}


	/**
	 Clears the collection, removing all of the rate instances.
	 */
	@Override
	public final void clear() {
		ratesByTable.clear();
	}

	/**
	 Creates and returns a default rate instance.
	 Does not add it to the collection.

	 @return A default rate instance.
	 */
	final Rate createDefaultRate() {
		Rate defaultRate = new Rate(DateValue.now().copy());
		defaultRate.setRateCollection(this);
		return defaultRate;
	}


	@Override
	public Set<Entry<Integer, RateByDateCollection>> entrySet() {
		throw new NotImplementedException();
	}

	/**
	 Returns the collection of rate instances with the specified rate type,
	 or a new empty collection if there are none.

	 @param rateType The rate type for the returned collection.
	 @return The collection of rate instances.
	 */
	public final RateByDateCollection getByRateType(final int rateType) {
		return ratesByTable.containsKey(rateType)
				? ratesByTable.get_Item(rateType)
				: new RateByDateCollection();
	}

	private Rate getLastRate(final int table) {
		if (!ratesByTable.containsKey(table)) {
			return null;
		}

		Rate rate = null;

		for (KeyValuePair<Date, Rate> item : ratesByTable.get_Item(table)) {
			rate = item.getValue();
		}

		return rate;
	}

	/**
	 Gets the Resource of the resource that this collection belongs to.

	 @return the Resource of the resource that this collection belongs to.
	 */
	public final Resource getParentResource() {
		return parentResource;
	}

	@Override
	public final IEnumerator iterator() {
		return ratesByTable.iterator();
	}

	/**
	 Resets all rates in every rate table of the collection.
	 */
	final void refreshAll() {
		Iterator<KeyValuePair<Integer, RateByDateCollection>> iterator = ratesByTable.iterator();
		try {
			while (iterator.hasNext()) {
				KeyValuePair<Integer, RateByDateCollection> kvp = iterator.next();
				kvp.getValue().resetAllRates();
			}
		} finally {
			if (TypeCaster.isInstanceOf(iterator, Disposable.class)) {
				((Disposable)iterator).dispose();
			}
		}
	}

	/**
	 Gets the total number of rates in all rate tables.

	 @return the total number of rates in all rate tables.
	 */
	@Override
	public final int size() {
		int size = 0;
		Iterator<KeyValuePair<Integer, RateByDateCollection>> iterator = ratesByTable.iterator();
		try {
			while (iterator.hasNext()) {
				KeyValuePair<Integer, RateByDateCollection> kvp = iterator.next();
				size += kvp.getValue().size();
			}
		} finally {
			if (TypeCaster.isInstanceOf(iterator, Disposable.class)) {
				((Disposable)iterator).dispose();
			}
		}
		return size;
	}

	List<Rate> getAllRates() {
		List<Rate> rates = new List<Rate>();

		Iterator<KeyValuePair<Integer, RateByDateCollection>> iterator = ratesByTable.iterator();
		try {
			while (iterator.hasNext()) {
				KeyValuePair<Integer, RateByDateCollection> kvp = iterator.next();
				rates.addRange(kvp.getValue().getValues());
			}
		} finally {
			if (TypeCaster.isInstanceOf(iterator, Disposable.class)) {
				((Disposable)iterator).dispose();
			}
		}

		return  rates;
	}

	@Override
	public final RateByDateCollection get(final Object rateType) {

		if (!(rateType instanceof Integer)) {
			throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}));
		}

		return ratesByTable.get_Item((Integer) rateType);
	}

	@Override
	public final RateByDateCollection put(Integer key, RateByDateCollection value) {
		boolean exists;
		RateByDateCollection matchingValue = null;

		Object[] outArg = new Object[] { matchingValue };
		exists = ratesByTable.tryGetValue(key, outArg);
		matchingValue = (RateByDateCollection) outArg[0];

		ratesByTable.set_Item(key, value);

		return exists ? matchingValue : null;
	}
}
