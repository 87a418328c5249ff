package ixraren.chs.specialization.generalization;

import ingen.oasis.sd3.configuration.Specialization_Supervisor;

import ixraren.chs.specialization.Specialization;

/**
 * 
 * Class is a configuration file that is getting register with Specialization
 * class for its further calls.
 *
 */
public class SpecializationDefault extends Specialization {

	/**
	 * Each call adds a new Specialization_Supervisor to the supervisor Specialization, so calling
	 * register more than once registers more than one instance.
	 */
	@Override
	public void register() {
		
		/*
		 * Registering instance of Specialization_Supervisor class with the
		 * supervisor Specialization
		 */
		ixraren.chs.supervisor.Specialization.register(new Specialization_Supervisor());
	}

}
